/*
 * Maps a failure to an integer code. A null throwable gives 0 and a SocketTimeoutException gives
 * 2; any other throwable is classified by searching its message for known phrases or status
 * numbers. Both convertConnectionErrorByException overloads end in obtainConnectionError, whose
 * checks run in a fixed order, so the first match decides the code.
 */
package connection;

import com.eldevex.common.utils.StringHelper;

import java.net.SocketTimeoutException;

public class ConnectionErrors {
    public static int convertConnectionErrorByException(Throwable throwable) {

        if (throwable == null) {
            return 0;
        }

        if (throwable instanceof SocketTimeoutException) {
            return 2;
        }

        // Every other exception is classified by its message alone, and a null message yields -1.
        return obtainConnectionError(throwable.getMessage());
    }

    public static int obtainConnectionError(String longErrorMessage) {
        if (longErrorMessage == null) {
            return -1;
        }

        // These phrase checks are case-sensitive except "failed to connect", which ignores case. A
        // match returns 1 before any timeout or status-number check runs.
        if (longErrorMessage.contains("No route to host")
                || longErrorMessage.contains("Software caused connection abort")
                || longErrorMessage.contains("Unable to resolve")
                || StringHelper.containsIgnoreCase(longErrorMessage, "failed to connect")) {
                return 1;
        }

        if (longErrorMessage.contains("timeout") || longErrorMessage.contains("timed out")) {
            return 2;
        }

        // Order matters here: the message "HTTP 500 after timeout" already returned 2 from the
        // timeout check above, so it never reaches 500.
        if (longErrorMessage.contains("500") || longErrorMessage.contains("Internal Server Error")) {
            return 500;
        }

        if (longErrorMessage.contains("404")) {
            return 404;
        }

        if (longErrorMessage.contains("501")) {
            return 501;
        }

        if (longErrorMessage.contains("502") || StringHelper.containsIgnoreCase(longErrorMessage, "Read timed out")) {
            return 502;
        }

        if (longErrorMessage.contains("503")) {
            return 503;
        }

        if (longErrorMessage.contains("504")) {
            return 504;
        }

        if (longErrorMessage.contains("429")) {
            return 429;
        }

        if (longErrorMessage.contains("7115")) {
            return 7115;
        }

        if (StringHelper.containsIgnoreCase(longErrorMessage, "Handshake failed")) {
            return 100991;
        }

        // Lower-casing the message makes both phrase checks case-insensitive.
        if (longErrorMessage.toLowerCase().contains("bad user credentials") || longErrorMessage.toLowerCase().contains("user not found")) {
            return 100992;
        }

        if (longErrorMessage.contains("7115")) {
            return 7115;
        }

        // -1 covers both a null message and text that no check recognizes.
        return -1;
    }

    /**
     * Callers that hold only a message string get the same classification as the Throwable
     * overload, without the null and timeout pre-checks.
     */
    public static int convertConnectionErrorByException(String longErrorMessage) {
        return obtainConnectionError(longErrorMessage);
    }
}
