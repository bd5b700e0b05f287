/*
 * Holds the call record list and a loading flag. isInProgress reads the flag, and resetOnDismiss
 * clears it, including once at construction.
 */
package callrecords

import com.eldevex.mvvm_ui.BaseViewModel
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import session.UserSession

class CallRecordsViewModel(val accountData: UserSession) : BaseViewModel() {

    var loadingCalls: Boolean = false

    var callRecords : MutableList<CallRecord> = mutableListOf()

    val isInProgress : Boolean get() = loadingCalls

    init {
        resetOnDismiss()
    }

    override fun resetOnDismiss() {
        super.resetOnDismiss()

        loadingCalls = false

    }
}
