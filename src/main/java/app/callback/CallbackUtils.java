/*
 * Reports every callback, null included, as not cancelled, so the default Callback.isDone always
 * returns false.
 */
package app.callback;

public final class CallbackUtils {
    public static boolean isCancelled(Callback callback) {
        return false;
    }
}
