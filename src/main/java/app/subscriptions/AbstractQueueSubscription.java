/*
 * Base for fused queue subscriptions that are only polled and never offered to. Both offer methods
 * throw, and the inherited AtomicInteger holds each subclass's state.
 */
package app.subscriptions;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
