/*
 * Delivers one fixed value, either on the first valid request followed by onComplete, or through
 * sync fusion by way of poll. The states are shared, so whichever path runs first consumes the
 * value.
 */
package app.subscriptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

/* State values: 0 not yet emitted, 1 emitted or cleared, 2 cancelled. */
public final class ScalarSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    final Subscriber<? super T> downstream;

    final T value;

    public ScalarSubscription(Subscriber<? super T> subscriber, T value) {
        this.value = value;
        this.downstream = subscriber;
    }

    @Override
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        // This is true once the value is emitted, cleared or cancelled.
        return get() != 0;
    }

    @Override
    public T poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public void request(long n) {
        // The 0 to 1 CAS lets only the first valid request emit, and later requests do nothing.
        if (SubscriptionHelper.validate(n) && compareAndSet(0, 1)) {
            Subscriber<? super T> subscriber = this.downstream;
            subscriber.onNext(this.value);
            // A cancel made during onNext stores 2 here, which skips onComplete.
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public void cancel() {
        // This overwrites any state, so it also makes isEmpty true after emission.
        lazySet(2);
    }

    @Override
    public int requestFusion(int mode) {
        // Only the sync bit (1) is kept. For example, mode 3 yields 1, and mode 2 yields 0, which
        // means no fusion.
        return mode & 1;
    }
}
