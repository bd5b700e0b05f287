/*
 * Drives the splash screen from the view model's flags. updateView first handles a pending
 * dependency refresh by rebuilding the presenter and stopping there. Otherwise it reacts to a
 * started application or an error, then shows progress, opens organization selection, or toggles
 * the login form. The submit button sends the typed credentials to the presenter's login, and the
 * settings popup either opens remote-server options or finishes the activity. Each showing that is
 * not an orientation change asks the presenter to start the application, and the flags consumed
 * here are cleared so they act once.
 */
package app.presenter

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.start.StartView
import app.ui.binding.SplashViewBinding
import app.update.UpdateView
import com.eldevex.mvvm_ui.BaseActivity
import com.eldevex.mvvm_ui.BaseView
import com.eldevex.mvvm_ui.Presenter
import com.eldevex.phonecentral.PhoneCentralApplication
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.exception.LoginEmptyException
import com.eldevex.phonecentral.domain.exception.PasswordEmptyException
import kotlin.reflect.KClass
import mvvmview.ActivityMvvmView
import organization.select.OrganizationSelectView
import galderix.RemoteConnectionDialog
import utils.KeyboardUtils

/**
 * Splash UI screen enables:
 * - logging in to the account
 * - displaying application UI when active account is present
 */
class SplashView constructor(baseActivity: BaseActivity,
                             tag: String)
    : ActivityMvvmView<SplashViewModel, SplashPresenter, SplashViewBinding>(baseActivity, tag), PopupMenu.OnMenuItemClickListener {

    /**
     * Picks one message by priority: logging in, then selecting venue, then account check, then
     * database deletion, else null; with both loggingIn and checkingAccount set, the logging-in
     * text wins.
     */
    private fun progressMessage(vm: SplashViewModel): String? {
        return when {
            vm.loggingIn -> {
                formatString(R.string.logging_in)
            }
            vm.selectingVenue -> {
                formatString(R.string.selecting_venue)
            }
            vm.checkingAccount -> {
                formatString(R.string.starting_application)
            }
            vm.deletingDatabases -> {
                formatString(R.string.deleting_databases)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Show popup menu anchored to the settings button
     */
    private fun showPopupMenu() {
        with(PopupMenu(activity, binding.settingButton)) {
            // The chosen item is handled by this view's onMenuItemClick.
            setOnMenuItemClickListener(this@SplashView)
            menuInflater.inflate(R.menu.splash_menu, menu)
            show()
        }
    }

    private fun openRemoteServerOptions() {
        displayView(RemoteConnectionDialog::class, backable = true)
        // Sets refreshDependency, so the next updateView rebuilds the dependencies and the
        // presenter.
        presenter.requestDependencyRefresh()
    }

    override fun updateView(vm: SplashViewModel) {
        if (vm.refreshDependency) {
            // Cleared first so a later update does not repeat the rebuild.
            vm.refreshDependency = false
            (activity.application as PhoneCentralApplication).refreshDependencies()
            // The old presenter is dismissed before createPresenter injects a new one into the
            // lateinit field.
            presenter.dismiss(true)
            createPresenter()
            activity.closeViewsOf(UpdateView::class)
            @Suppress("UNCHECKED_CAST")
            presenter.attachView(this as BaseView<SplashViewModel, Presenter<SplashViewModel>, *>)
            // Nothing else is rendered in this pass.
            return
        }

        when {
            vm.applicationStarted -> {
                // The typed credentials are cleared before leaving the screen.
                binding.loginInput.text = null
                binding.passwordInput.text = null
                displayView(StartView::class, backable = false)
                // Clears the started, logging-in, selecting and checking flags and sets inProgress
                // to true.
                vm.resetOnDismiss()
                return
            }
            vm.error != null -> {
                // Empty login or password errors are shown on their own input fields; any other
                // error goes to handleViewModelError.
                when (vm.error) {
                    is LoginEmptyException -> binding.loginInputLayout.error = formatString(R.string.login_empty)
                    is PasswordEmptyException -> binding.passwordInputLayout.error = formatString(R.string.password_empty)
                    else -> handleViewModelError(vm)
                }
                // Cleared so the same error is not shown again on the next update.
                vm.error = null
            }
        }

        binding.versionLabel.text = vm.versionName

        when {
            vm.loggingIn -> {
                binding.progressView.show(progressMessage(vm))
            }
            vm.selectingVenue -> {
                // Cleared so the selection view opens once per request.
                vm.selectingVenue = false
                binding.loginInput.text = null
                binding.passwordInput.text = null
                displayView(OrganizationSelectView::class)
            }
            else -> {
                // isInProgress is true for loggingIn, checkingAccount or deletingDatabases;
                // loggingIn was handled above, so here it means an account check or a deletion.
                binding.progressView.setVisibility(vm.isInProgress)
                if (vm.isInProgress) {
                    binding.loginContainer.visibility = View.GONE
                    binding.settingButton.visibility = View.GONE
                    binding.progressView.setMessage(progressMessage(vm))
                } else {
                    binding.loginContainer.visibility = View.VISIBLE
                    binding.settingButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getBindingClass(): KClass<SplashViewBinding> {
        return SplashViewBinding::class
    }

    /**
     * Assigned through injection in createPresenter and reassigned after a dependency refresh.
     */
    override lateinit var presenter: SplashPresenter

    override fun createPresenter() {
        (activity.application as PhoneCentralApplication).component.injectSplashView(this)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_remote_server_options -> openRemoteServerOptions()
            R.id.action_close_app -> activity.finish()
        }
        // Reports every item as handled, including unrecognized ones.
        return true
    }

    override fun onCreateView() {
        binding.submitButton.setOnClickListener {
            // Errors from an earlier attempt are cleared before each new login.
            binding.loginInputLayout.error = null
            binding.passwordInputLayout.error = null
            presenter.login(binding.loginInput.text.toString(), binding.passwordInput.text.toString())
            KeyboardUtils.hideKeyboard(activity)
        }
        binding.settingButton.setOnClickListener {
            showPopupMenu()
        }
    }

    override fun onShowViewState(showViewState: BaseView.ShowViewState) {
        super.onShowViewState(showViewState)
        activity.window.statusBarColor = ContextCompat.getColor(context, R.color.background_gray)

        // After an orientation change the account check is not started again.
        if (!showViewState.isAfterChangeOrientation()) {
            presenter.startApplication()
        }
    }
}
