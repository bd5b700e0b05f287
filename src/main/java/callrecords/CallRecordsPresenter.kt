/*
 * Fills the view model's call record list from a storage stream and reports whether call recording
 * is on. When the view attaches, it subscribes to the flowable from appStorage and adds the
 * subscription to the presenter's disposables. Each emission replaces callRecords and calls
 * notifyStateChanged so the view redraws.
 */
package callrecords

import android.annotation.SuppressLint
import com.eldevex.mvvm_ui.UseCasePresenter
import com.eldevex.phonecentral.domain.model.callRecord.CallRecord
import contracts.UserPreferenceService
import session.UserSession
import app.storage.AppStorage

class CallRecordsPresenter(
    viewModel: CallRecordsViewModel,
    private val accountData: UserSession,
    private val appStorage: AppStorage,
    private val userPreferenceService: UserPreferenceService,
) : UseCasePresenter<CallRecordsViewModel>(viewModel) {



    fun isRecordingEnabled() : Boolean = userPreferenceService.isCallRecordEnabled()

    fun onCallRecordsLoaded(newCallRecord: List<CallRecord>) {

        // A new mutable list is stored, so changes to it do not reach the emitted list.
        viewModel.callRecords = newCallRecord.toMutableList()

        notifyStateChanged()

    }

    @SuppressLint("CheckResult")
    override fun onViewAttached() {

        super.onViewAttached()

        // When getCallRecordsStream returns null, nothing is subscribed and the list stays as it
        // was.
        appStorage.getCallRecordsStream()?.let { flowable ->

            flowable.subscribe { onCallRecordsLoaded(it) }?.let { addDisposables(it) }
        }
    }

}
