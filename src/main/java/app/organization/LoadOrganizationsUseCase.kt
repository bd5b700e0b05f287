/*
 * Builds a one-item stream that reads the stored account's access token and asks the auth provider
 * for that account's organisations. The stream fails when no token is stored or when the list
 * comes back empty.
 */
package app.organization

import app.errors.ErrorReporter
import com.eldevex.common.exception.NotLoggedAccountException
import com.eldevex.phonecentral.domain.exception.VenueListEmptyException
import com.eldevex.provider.internal.model.organization.Organization
import io.reactivex.Flowable
import provider.AuthProvider
import services.AccountSession
import usecase.UseCase

/**
 * The logged-in user's organisations; none is an error (VenueListEmptyException).
 */
class LoadOrganizationsUseCase(
    errorReporter: ErrorReporter,
    private val accountService: AccountSession,
    private val authService: AuthProvider
) : UseCase<Any, List<Organization>>(errorReporter) {

    override fun build(param: Any): Flowable<List<Organization>> = Flowable.fromCallable {
        // A missing account, missing credentials or missing token all end in
        // NotLoggedAccountException before the provider is called.
        val accessToken = accountService.account?.accountCredentials?.accessToken ?: throw NotLoggedAccountException()
        authService.getOrganizations(accessToken).ifEmpty { throw VenueListEmptyException() }
    }
}
