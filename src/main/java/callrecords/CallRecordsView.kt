/*
 * Shows call records in a list, or sends the user to settings when recording is off.
 * createPresenter gets the presenter from accountComponent. onViewDestroyed creates the adapter
 * and attaches it with a linear layout to binding.callList. updateView passes vm.callRecords to
 * that adapter.
 */
package callrecords

import adapter.CallRecordAdapter
import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CallListBinding
import com.eldevex.mvvm_ui.BaseActivity
import app.di.accountComponent
import kotlin.reflect.KClass
import mvvmview.MvvmView
import settings.SettingsView

class CallRecordsView(
    baseActivity: BaseActivity, tag: String
) : MvvmView<CallRecordsViewModel, CallRecordsPresenter, CallListBinding>(baseActivity, tag) {

    /**
     * This is assigned only in onViewDestroyed. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callRecordAdapter: CallRecordAdapter

    override lateinit var presenter: CallRecordsPresenter

    override fun createPresenter() {
        accountComponent(this).injectCallRecordsView(this)
    }

    @SuppressLint("MissingInflatedId")
    override fun onViewDestroyed() {

        // clicks on a call record are ignored
        callRecordAdapter = CallRecordAdapter(){

        }

        binding.callList.layoutManager = LinearLayoutManager(context)
        binding.callList.adapter = callRecordAdapter
    }

    override fun getBindingClass(): KClass<CallListBinding> {
        return CallListBinding::class
    }

    override fun updateView(vm: CallRecordsViewModel) {
        handleViewModelError(vm)

        // When recording is disabled, the settings view is shown and the view model is reset. The
        // list is left untouched.
        if (!presenter.isRecordingEnabled()){
            displayView(SettingsView::class)
            vm.resetOnDismiss()
            return
        }

        callRecordAdapter.updateCallRecords(vm.callRecords)


    }


}
