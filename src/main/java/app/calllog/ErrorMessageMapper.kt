/*
 * Turns any throwable into a message for the user. getErrorMessage tests the type in a fixed
 * order. Domain exceptions get fixed texts or string resources, and a CallRecordSentException
 * embeds the message of its cause by calling the method again. ErrorCode throwables are mapped by
 * their numeric code, null gives an empty string, and any other throwable falls back to its own
 * message or class name. All resource texts are read through the Context given to the constructor.
 */
package app.calllog

import android.content.Context
import app.services.ErrorMessageProvider
import com.eldevex.common.exception.BadUserCodeException
import com.eldevex.common.exception.ErrorCode
import com.eldevex.common.exception.InvalidUrlException
import com.eldevex.common.utils.StringHelper
import com.eldevex.phonecentral.R
import com.eldevex.phonecentral.domain.exception.CallRecordSentException
import com.eldevex.phonecentral.domain.exception.CurrentLocationNotFoundException
import com.eldevex.phonecentral.domain.exception.FulfillAllFieldsException
import com.eldevex.phonecentral.domain.exception.PermissionException
import com.eldevex.phonecentral.domain.exception.PhotoNotFoundException
import com.eldevex.phonecentral.domain.exception.VenueListEmptyException
import com.eldevex.provider.common.exception.ProviderException

class ErrorMessageMapper(private val context: Context) : ErrorMessageProvider {

    /**
     * Returns the message unchanged unless requestDetails is non-empty; otherwise it adds a new
     * line holding "Request: " and the details.
     */
    private fun appendRequestDetails(
        errorCode: ErrorCode,
        message: String
    ): String {
        var message = message
        if (StringHelper.isNotEmpty(errorCode.requestDetails)) {
            message += "\nRequest: " + errorCode.requestDetails
        }
        return message
    }

    private fun getStringById(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * The branches are tested in order and the first matching type decides, so a throwable that is
     * both an ErrorCode and one of the earlier types gets the earlier text.
     */
    override fun getErrorMessage(throwable: Throwable?): String {
        var msg = ""
        // The cause goes through this same method, so a missing cause reaches the null branch and
        // the text ends in " ()". A cause that is itself a CallRecordSentException nests another
        // bracketed message.
        if (throwable is CallRecordSentException) {
            msg = "Wysyłanie połaczeń z numerem " + throwable.recordId + " nieudane" + "" + " (" + getErrorMessage(
                throwable!!.cause
            ) + ")"
        } else if (throwable is CurrentLocationNotFoundException) {
            msg = "Nie można uzyskać obecnej lokalizacji, spróbuj ponownie za moment"
        } else if (throwable is PermissionException) {
            msg = "Brak uprawnien"
        } else if (throwable is FulfillAllFieldsException) {
            msg = getStringById(R.string.fulfill_all_field)
        } else if (throwable is BadUserCodeException) {
            msg = getStringById(R.string.bad_user_code)
        } else if (throwable is VenueListEmptyException) {
            msg = getStringById(R.string.no_venues)
        } else if (throwable is InvalidUrlException) {
            msg = getStringById(R.string.invalid_url)
        }  else if (throwable is PhotoNotFoundException) {
            msg = "Nie znaleziono zdjęcia pod podanym adresem"
        }  else if (throwable is ErrorCode) {
            // A provider error whose first entry has the title resource_not_found returns early
            // with an internal-error text, before the code is looked at.
            if (throwable is ProviderException) {
                val errors = throwable.errors
                if (errors != null && errors.isNotEmpty()) {
                    val error = errors.firstOrNull()
                    if (error != null && error.title == "resource_not_found") {
                        msg = "Błąd wewnętrzny: Nie znaleziono obiektu"
                        return msg
                    }
                }
            }
            val code = throwable.getCode()
            when (code) {
                -1 -> {
                    // For -1, the connection text includes the details when there are any and uses
                    // the plain variant otherwise.
                    msg = if (throwable.getDetails() != null) {
                        (context.getString(
                            R.string.BaseConncetionException_with_message,
                            throwable.getDetails()
                        )
                                ?: context.getString(R.string.BaseConncetionException))
                    } else {
                        context.getString(R.string.BaseConncetionException)
                    }
                }

                7115 -> msg = context.getString(R.string.BaseConnectionException_takeover)
                1 -> msg = context.getString(R.string.BaseConnectionException_1)
                2 -> msg = context.getString(R.string.BaseConnectionException_2)
                400 -> msg = context.getString(R.string.BaseConnectionException_400)
                401 -> msg = context.getString(R.string.BaseConnectionException_401)
                403 -> msg = context.getString(R.string.BaseConnectionException_403)
                404 -> msg = context.getString(R.string.BaseConnectionException_404)
                // Codes 500 and 501, and 502 to 504, share one text per group and are the only
                // listed codes that also get request details.
                500, 501 -> msg = appendRequestDetails(
                    throwable,
                    context.getString(R.string.BaseConnectionException_500)

                )

                502, 503, 504 -> msg = appendRequestDetails(
                    throwable,
                    context.getString(R.string.BaseConnectionException_502)

                )

                901 -> msg = context.getString(R.string.BaseConnectionException_901)
                902 -> msg = context.getString(R.string.BaseConnectionException_902)
                903 -> msg = context.getString(R.string.BaseConnectionException_903)
                100991 -> msg = context.getString(R.string.BaseConnectionException_handshake_failed)
                100992 -> msg =
                    context.getString(R.string.BaseConnectionException_bad_user_credentails)

                100993 -> msg = context.getString(R.string.BaseConnectionException_eaddrln)
                else -> {
                    // Unlisted codes build the default text around the code as a string, then add
                    // the details and the request details, each on its own line when present. For
                    // example, code 418 with details "timeout" and no request details gives the
                    // default text for 418 followed by a line reading timeout.
                    msg = context.getString(
                        R.string.BaseConnectionException_default,
                        java.lang.String.valueOf(code)
                    )
                    if (StringHelper.isNotEmpty(throwable.getDetails())) {
                        msg += "\n" + throwable.getDetails()
                    }
                    msg = appendRequestDetails(throwable, msg)
                }
            }
        } else if (throwable == null) {
            // Also reached by the recursive call for a CallRecordSentException that has no cause.
            msg = ""
        } else {
            // Types not listed above show their own message, or their simple class name when the
            // message is null.
            msg = throwable.message ?: throwable.javaClass.simpleName
        }
        return msg
    }


}
