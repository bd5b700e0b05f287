/*
 * Builds a one-item stream that hands the chosen organisation to the account session's login and
 * emits Unit once that call returns. Any exception thrown by login becomes the stream's error.
 */
package app.organization

import app.callback.ItemLoader
import app.errors.ErrorReporter
import com.eldevex.provider.internal.model.organization.Organization
import io.reactivex.Flowable
import services.AccountSession
import usecase.UseCase

/**
 * Makes the organisation the logged-in account's: its session and its time zone.
 */
class SelectOrganizationUseCase(
    errorReporter: ErrorReporter,
    private val accountService: AccountSession,
    private val eventBus: ItemLoader
) : UseCase<SelectOrganizationUseCase.Params, Unit>(errorReporter) {

    class Params(val organization: Organization)

    override fun build(param: Params): Flowable<Unit> = Flowable.fromCallable {
        accountService.login(param.organization)
    }
}
