/*
 * Emits at most one stored value, either when a downstream request meets a present value or
 * through async fusion, where the consumer polls instead. Every transition goes through
 * compareAndSet or lazySet on the inherited integer, so emission happens once.
 */
package app.subscriptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;

/*
 * State values: 0 no request and no value, 1 value without request,
 * 2 request without value, 3 value emitted, 4 cancelled,
 * 8 fused and empty, 16 fused with value, 32 fused and consumed.
 */
public class AsyncSingleItemSubscription<T> extends AbstractQueueSubscription<T> {
    protected final Subscriber<? super T> downstream;

    protected T value;

    public AsyncSingleItemSubscription(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            while (true) {
                int state = get();
                // This is true only for states 0 and 1. For example, in state 2, 2 & -2 gives 2,
                // so a repeated request, or one made after emission, cancellation or fusion, is
                // ignored.
                if ((state & -2) == 0) {
                    if (state != 1) {
                        // If this fails because a value arrived meanwhile (state 1), the loop
                        // retries and takes the emit branch.
                        if (compareAndSet(0, 2)) {
                            return;
                        }
                    } else if (compareAndSet(1, 3)) {
                        T item = this.value;
                        if (item != null) {
                            this.value = null;
                            Subscriber<? super T> actual = this.downstream;
                            actual.onNext(item);
                            // A cancel issued from inside onNext sets state 4, which suppresses
                            // onComplete.
                            if (get() != 4) {
                                actual.onComplete();
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        // The state has left 1, for example through cancellation, so nothing is
                        // emitted.
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void cancel() {
        set(4);
        this.value = null;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds a value that is ready for poll.
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() != 16) {
            return null;
        }
        // Marking the value consumed makes a second poll return null.
        lazySet(32);
        T item = this.value;
        this.value = null;
        return item;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the async fusion bit (2) is granted, and a sync-only request gets 0. Granting moves
        // the state to 8, which is fused and empty.
        if ((mode & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }
}
