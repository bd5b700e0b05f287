// Stand-in for the Intercom SDK's network response (internal in the SDK): how a call to the server
// ended.
package io.intercom.android.sdk.helpcenter.utils.networking

import java.io.IOException

/** The outcome of a call to the server. */
sealed class NetworkResponse<out T> {
    /** The server answered with [body]. */
    data class Success<T>(val body: T) : NetworkResponse<T>()

    /** The server refused the request (HTTP 4xx), or its answer could not be read. */
    data class ClientError(val error: Exception) : NetworkResponse<Nothing>()

    /** The server failed (HTTP 5xx). */
    data class ServerError(val code: Int) : NetworkResponse<Nothing>()

    /** The server could not be reached. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()
}
