/*
 * Wraps a Throwable as a Record and returns it from both getError and getData.
 */
package app.results;

import app.callback.Record;

public class ErrorResult extends Record<Throwable> {
    private Throwable error;

    public Throwable getError() {
        return this.error;
    }

    public ErrorResult(Throwable error) {
        this.error = error;
    }

    public Object getData() {
        return getError();
    }
}
