/*
 * Drives the organization selection screen by running the load, select and logout use cases
 * through executeUseCase and writing their results into the shared view model that the view reads
 * in updateView. On load or select, an empty venue list or a not-logged-in error starts a logout
 * before the error is stored. A finished logout sets showSplashView. Each call passes one of the
 * view model's progress flags, the same flags that isInProgress combines.
 */
package organization.select

import services.AccountSession
import app.account.LogoutAccountUseCase
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.mvvm_ui.UseCasePresenter
import com.eldevex.phonecentral.domain.exception.VenueListEmptyException
import com.eldevex.provider.internal.model.organization.Organization
import app.organization.LoadOrganizationsUseCase
import app.organization.SelectOrganizationUseCase

class OrganizationSelectPresenter(
    vm: OrganizationSelectViewModel,
    private val loadOrganizationsUseCase: LoadOrganizationsUseCase,
    private val selectOrganizationUseCase: SelectOrganizationUseCase,
    private val logoutAccountUseCase: LogoutAccountUseCase,
    private val accountService: AccountSession,
) : UseCasePresenter<OrganizationSelectViewModel>(vm) {

    fun loadOrganizations() {
        executeUseCase(
            useCase = loadOrganizationsUseCase,
            onResultAction = { viewModel.organizations = it },
            onErrorAction = {
                if (it is VenueListEmptyException || it is NotLoggedAccountException) {
                    logout()
                }
                viewModel.error = it
            },
            progressProperty = viewModel::loadingOrganization,

            )
    }

    // Without a logged-in account the user is logged out and the view is kept
    fun checkLoggedIn(): Boolean {
        return if (!accountService.isLoggedIn()) {
            logout()
            false
        } else true
    }

    /**
     * Success only sets applicationStarted. updateView then clears the views and shows StartView.
     */
    fun selectOrganization(organization: Organization) {
        executeUseCase(
            useCase = selectOrganizationUseCase,
            param = SelectOrganizationUseCase.Params(organization),
            onResultAction = {
                viewModel.applicationStarted = true
            },
            onErrorAction = {
                if (it is VenueListEmptyException || it is NotLoggedAccountException) {
                    logout()
                }
                viewModel.error = it
            },
            progressProperty = viewModel::selectingVenue
        )
    }

    /**
     * showSplashView is set only in onResultAction, so a logout without a result leaves the splash
     * flag untouched.
     */
    private fun logout() {
        executeUseCase(
            useCase = logoutAccountUseCase,
            onResultAction = {
                viewModel.showSplashView = true
            },
            progressProperty = viewModel::loggingOut,
        )
    }
}
