/*
 * getData widens the Void result to Object by calling getNullResult.
 */
package app.results;

import app.callback.Record;

/**
 * Carries no payload; getData always returns null for this type.
 */
public class AccountLogoutEvent extends Record<Void> {
    public Void getNullResult() {
        return null;
    }

    public Object getData() {
        return getNullResult();
    }
}
