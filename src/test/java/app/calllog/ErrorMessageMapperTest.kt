/*
 * Robolectric tests that pin how ErrorMessageMapper turns exceptions into user text. Connection
 * failures, HTTP codes, server messages, the app's own exceptions, any other exception and null
 * each get a fixed string resource or formatted text.
 */
package app.calllog

import com.eldevex.common.exception.InvalidUrlException
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.exception.CallRecordSentException
import com.eldevex.provider.common.exception.ConnectionException
import com.eldevex.provider.common.exception.ProviderException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class ErrorMessageMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val mapper = ErrorMessageMapper(app)

    @Test
    fun eachErrorCodeFamilyHasItsMessage() {
        val url = "http://127.0.0.1:8080/internal/v1/org-1/apps"
        // An IOException and a socket timeout, both wrapped as connection failures, map to
        // different messages.
        assertEquals(app.getString(R.string.BaseConnectionException_1), mapper.getErrorMessage(ConnectionException.create(IOException("Failed to connect to /127.0.0.1:8080"))))
        assertEquals(app.getString(R.string.BaseConnectionException_2), mapper.getErrorMessage(ConnectionException.create(SocketTimeoutException())))
        assertEquals(app.getString(R.string.BaseConnectionException_400), mapper.getErrorMessage(ProviderException(400, "body", url)))
        // A 503 gets the 502 message, followed by the request URL on its own line.
        assertEquals(app.getString(R.string.BaseConnectionException_502) + "\nRequest: " + url, mapper.getErrorMessage(ProviderException(503, "body", url)))
        assertEquals(app.getString(R.string.BaseConnectionException_bad_user_credentails), mapper.getErrorMessage(ProviderException("Bad user credentials")))
        // A server message other than the bad-credentials text is placed into the general message
        // template.
        assertEquals(app.getString(R.string.BaseConncetionException_with_message, "no such thing"), mapper.getErrorMessage(ProviderException("no such thing")))
        // An unlisted code such as 418 falls back to the default text with the code, then the
        // response body and the request URL, each on its own line.
        assertEquals(app.getString(R.string.BaseConnectionException_default, "418") + "\nteapot\nRequest: " + url, mapper.getErrorMessage(ProviderException(418, "teapot", url)))
    }

    @Test
    fun theAppsOwnErrorsHaveTheirOwnMessages() {
        // An error detail code overrides the status code's message and gives a fixed
        // internal-error text.
        val notFound = ProviderException(404, "body", "url").apply { errors = listOf(ProviderException.ErrorDetail("resource_not_found")) }
        assertEquals("Błąd wewnętrzny: Nie znaleziono obiektu", mapper.getErrorMessage(notFound))
        assertEquals(app.getString(R.string.invalid_url), mapper.getErrorMessage(InvalidUrlException()))
        // A failed upload names the phone number and puts the cause's message, here the 404 text,
        // in parentheses.
        assertEquals("Wysyłanie połaczeń z numerem 500100200 nieudane (" + app.getString(R.string.BaseConnectionException_404) + ")",
            mapper.getErrorMessage(CallRecordSentException("500100200", ProviderException(404, "body", "url"))))
        // Any other exception shows its own message, and null gives an empty string.
        assertEquals("boom", mapper.getErrorMessage(IllegalStateException("boom")))
        assertEquals("", mapper.getErrorMessage(null))
    }
}
