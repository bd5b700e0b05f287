/*
 * Runs the start-up account check lazily, once per subscription, and emits a single Boolean.
 */
package app.account

import app.errors.ErrorReporter
import com.eldevex.phonecentral.domain.exception.OrganizationNotSelectedException
import contracts.UserPreferenceService
import io.reactivex.Flowable
import services.AccountSession
import usecase.UseCase

/**
 * At start: is an account stored (true), and has it chosen its organisation? An account without
 * one fails with OrganizationNotSelectedException. The stored account becomes this run's session.
 */
class CheckAccountExistUseCase(
    errorReporter: ErrorReporter,
    private val userPreferenceService: UserPreferenceService,
    private val accountService: AccountSession
) : UseCase<Any, Boolean>(errorReporter) {

    override fun build(param: Any): Flowable<Boolean> = Flowable.fromCallable {
        val account = userPreferenceService.accountData ?: return@fromCallable false
        // Checked before the session is set, so an account with no organisation never becomes the
        // session. The exception reaches subscribers as an error, not as false.
        if (account.organization == null) throw OrganizationNotSelectedException()
        accountService.updateAccount(account, false)
        true
    }
}
