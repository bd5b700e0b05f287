package app.subscriptions;

import app.queue.ResultSubscriber;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The inherited int is the subscription's state. Items leave only through poll, so offer is
 * forbidden.
 */
public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements ResultSubscriber<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
