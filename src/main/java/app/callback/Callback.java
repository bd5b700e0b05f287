package app.callback;

/**
 * Generic over Record subtypes, so each callback receives typed records.
 */
public interface Callback<T extends Record> {
    /**
     * A callback that says it is done after a delivery gets no further records.
     */
    default boolean isDone() {
        return CallbackUtils.isCancelled(this);
    }

    void onCallback(T record);
}
