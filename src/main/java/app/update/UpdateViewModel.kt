/*
 * Mutable state shared by the update presenter and view: versions, pending-install flag, target
 * URL.
 */
package app.update

import updates.AppVersion
import com.eldevex.mvvm_ui.BaseViewModel

class UpdateViewModel :
    BaseViewModel() {

    var testVersion : AppVersion? = null
    var prodVersion : AppVersion? = null
    var startUpdate : Boolean = false
    var urlToInstall : String? = null

}
