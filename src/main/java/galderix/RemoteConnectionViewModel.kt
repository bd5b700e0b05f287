/*
 * Holds the dialog's state, which the presenter writes and the dialog reads; dismissal resets the
 * close flag and the default HTTPS scheme.
 */
package galderix

import com.eldevex.mvvm_ui.BaseViewModel
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType

class RemoteConnectionViewModel : BaseViewModel() {

    var close = false
    var remoteServerType: RemoteServerType? = null
    var remoteServerUrl: String? = null
    var https: Boolean = true

    override fun resetOnDismiss() {
        super.resetOnDismiss()
        close = false
        https = true
    }
}
