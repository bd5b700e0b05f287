/*
 * Shows start-up progress and then routes to the next screen. Showing the view asks the presenter
 * to start the application, except after an orientation change. Each state notification calls
 * updateView. That method handles an error first, then a finished start, and otherwise drains the
 * queued progress entries into the progress view.
 */
package app.start

import android.view.View
import androidx.core.content.ContextCompat
import app.sync.SyncProgress
import app.ui.binding.SplashViewBinding
import callrecords.CallRecordsView
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.DaggerComponentNotReadyException
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import mvvmview.ActivityMvvmView
import settings.SettingsView

/**
 * Start view - shows start-up progress, then opens the next view
 */
class StartView(baseActivity: BaseActivity, tag: String)
    : ActivityMvvmView<StartViewModel, StartPresenter, SplashViewBinding>(baseActivity, tag) {

    override lateinit var presenter: StartPresenter

    override fun getBindingClass() = SplashViewBinding::class

    /**
     * Injection goes through the application's view component; when viewComponent() returns null,
     * DaggerComponentNotReadyException is thrown.
     */
    override fun createPresenter() {
        val component = (activity.application as PhoneCentralApplication).viewComponent()
        if (component != null) {
            component.injectStartView(this)
        } else {
            throw DaggerComponentNotReadyException()
        }
    }

    override fun onViewDestroyed() {
        binding.settingButton.visibility = View.GONE
        binding.loginContainer.visibility = View.GONE
    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)
        // Skipped after a rotation so start-up is not requested again; the presenter also ignores
        // calls while inProgress is set.
        if (!showViewState.isAfterChangeOrientation()) {
            presenter.startApplication()
        }
    }

    override fun updateView(vm: StartViewModel) {
        binding.versionLabel.text = vm.versionName

        when {
            // The error branch is checked first and closes all views; resetOnDismiss then clears
            // the error so the next update does not repeat it.
            vm.error != null -> {
                handleViewModelError(vm)
                closeAllViews()
                vm.resetOnDismiss()
            }
            vm.applicationStarted -> {
                // Both targets open with backable = false; resetOnDismiss clears
                // applicationStarted so a later update does not open the screen a second time.
                if (presenter.hasUserPreference()) {
                    displayView(CallRecordsView::class, backable = false)
                } else
                    displayView(SettingsView::class, backable = false)
                vm.resetOnDismiss()
            }
            else -> {
                // handle queued progress entries in order until none is left
                do {
                    // Takes the oldest entry, shows it, then removes it; the loop ends once
                    // firstOrNull returns null on the emptied list. Example: a queue of Data then
                    // Scope shows the syncing-data text, then the syncing-scope text followed by a
                    // space and the scope, then stops.
                    val p = vm.progress.firstOrNull()
                    when(p) {
                        is SyncProgress.Data -> binding.progressView.show(formatString(R.string.syncing_data))
                        is SyncProgress.StartingApplication -> binding.progressView.show(formatString(R.string.starting_application))
                        is SyncProgress.StartingSyncService -> binding.progressView.show(formatString(R.string.starting_sync_service))
                        is SyncProgress.Scope -> binding.progressView.show(formatString(R.string.syncing_scope) + " " + p.scope)
                        is SyncProgress.Error -> handleThrowable(p.error)
                    }
                    if (p != null) {
                        vm.progress.remove(p)
                    }
                } while (p != null)
            }
        }
    }
}
