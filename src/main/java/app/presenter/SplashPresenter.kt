package app.presenter

import app.account.CheckAccountExistUseCase
import com.eldevex.mvvm_ui.Presenter
import com.eldevex.phonecentral.domain.exception.OrganizationNotSelectedException
import app.organization.LoginUseCase

class SplashPresenter(vm: SplashViewModel, private val checkIfAccountExistUseCase: CheckAccountExistUseCase,
                      private val loginUseCase: LoginUseCase) : Presenter<SplashViewModel>(vm) {

    /**
     * Notification that application will be starting.
     * Check for active account.
     */
    fun startApplication() {
        // Pushes the current state to the view before the check runs, so the progress set by
        // resetOnDismiss is shown first.
        notifyStateChanged()
        executeUseCase(checkIfAccountExistUseCase,
                onResultAction = {
                    if (it) {
                        viewModel.applicationStarted = true
                    }
                },
                progressProperty = viewModel::checkingAccount,
                onErrorAction = {
                    if (it is OrganizationNotSelectedException) {
                        viewModel.selectingVenue = true
                    } else {
                        viewModel.error = it
                    }
                })
    }

    /**
     * User request refreshing dependencies -> next start of application will re-create dependencies
     */
    fun requestDependencyRefresh() {
        // SplashView.updateView clears this flag and rebuilds the dependencies and this presenter.
        viewModel.refreshDependency = true
    }

    /**
     * Log in to account
     * @param login Login provided by user
     * @param password Password provided by user
     */
    fun login(login: String, password: String) {
        executeUseCase(loginUseCase, LoginUseCase.Input(login, password),
                onResultAction = {
                    if (it.isSuccess) {
                        viewModel.selectingVenue = true
                    } else {
                        viewModel.applicationStarted = true
                    }
                },
                progressProperty = viewModel::loggingIn)
    }
}
