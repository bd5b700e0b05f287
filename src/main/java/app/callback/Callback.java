package app.callback;

/**
 * Generic over Record subtypes, so each callback receives typed records.
 */
public interface Callback<T extends Record> {
    boolean isDone();

    void onCallback(T record);
}
