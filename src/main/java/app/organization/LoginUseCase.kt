/*
 * Checks the login and password, exchanges them with the auth provider for a token pair and stores
 * a new session built from it. The one Result emitted always has its flag set to true, because any
 * failure arrives as a stream error instead.
 */
package app.organization

import app.errors.ErrorReporter
import com.eldevex.phonecentral.domain.exception.LoginEmptyException
import com.eldevex.phonecentral.domain.exception.PasswordEmptyException
import io.reactivex.Flowable
import provider.AuthProvider
import services.AccountSession
import session.AccountCredentials
import session.UserSession
import usecase.UseCase

/**
 * Logs in with a login and password and keeps the account, whose organisation is chosen next.
 */
class LoginUseCase(
    errorReporter: ErrorReporter,
    private val accountService: AccountSession,
    private val authService: AuthProvider
) : UseCase<LoginUseCase.Input, LoginUseCase.Result>(errorReporter) {

    class Input(val login: String, val password: String)

    class Result(val isSuccess: Boolean)

    override fun build(param: Input): Flowable<Result> = Flowable.fromCallable {
        /**
         * A login made only of spaces fails here, but a password of spaces goes on to the
         * provider; only an empty password is rejected.
         */
        if (param.login.isBlank()) throw LoginEmptyException()
        if (param.password.isEmpty()) throw PasswordEmptyException()
        val token = authService.login(param.login, param.password)
        val credentials = AccountCredentials(param.login, token.refreshToken, token.accessToken)
        accountService.updateAccount(UserSession(credentials, null, null, param.login, null), false)
        Result(true)
    }
}
