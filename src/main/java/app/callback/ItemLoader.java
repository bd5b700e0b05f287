/*
 * Declares a loader contract: register a callback, deliver one record, and fetch records of a
 * given class with a force flag, optionally capped by a count.
 */
package app.callback;

public interface ItemLoader {
    void addCallback(Callback callback);

    void deliver(Record record);

    <T extends Record> void fetch(Class<T> cls, boolean force, Callback<T> callback);

    <T extends Record> void fetchLimited(Class<T> cls, boolean force, int limit, Callback<T> callback);
}
