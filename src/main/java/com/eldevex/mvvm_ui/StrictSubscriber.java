/*
 * Subscriber for streams that are expected to run forever: it requests an unbounded number of
 * items, discards each one, and turns any completion or error into an
 * OnErrorNotImplementedException thrown from the callback.
 */
package com.eldevex.mvvm_ui;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subscribers.DisposableSubscriber;

public class StrictSubscriber extends DisposableSubscriber<Object> {

    @Override
    protected void onStart() {
        // requests an unbounded number of items
        request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete() {
        throw new OnErrorNotImplementedException("This should never complete", new RuntimeException());
    }

    @Override
    public void onError(Throwable t) {
        throw new OnErrorNotImplementedException("This should never finish with error", t);
    }

    @Override
    public void onNext(Object v) {
        // items are ignored
    }
}
