/*
 * Emits once, after logout() and the event have both run on the subscribing thread.
 */
package app.account

import app.callback.ItemLoader
import app.errors.ErrorReporter
import app.results.AccountLogoutEvent
import io.reactivex.Flowable
import services.AccountSession
import usecase.UseCase

/**
 * Logs the account out and tells the app the session has ended.
 */
class LogoutAccountUseCase(
    errorReporter: ErrorReporter,
    private val accountService: AccountSession,
    private val eventBus: ItemLoader
) : UseCase<Any, Unit>(errorReporter) {

    override fun build(param: Any): Flowable<Unit> = Flowable.fromCallable {
        accountService.logout()
        // Sent only after logout() returns. If logout throws, no event goes out and the Flowable
        // ends in an error.
        eventBus.deliver(AccountLogoutEvent())
    }
}
