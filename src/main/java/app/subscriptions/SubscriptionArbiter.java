/*
 * Presents one Subscription downstream while upstreams are swapped. requested carries the
 * outstanding demand across each switch, and a new upstream receives that remainder. The inherited
 * integer is a work counter. The thread that raises it from 0 changes current and requested
 * directly. Other threads queue their change in nextSubscription, pendingRequests or
 * pendingProduced and call drain, and drainLoop merges those changes before the owner releases the
 * counter. When requested reaches Long.MAX_VALUE, unbounded stops request and produced from
 * updating it.
 */
package app.subscriptions;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {
    /**
     * This is volatile so that it can be read outside the loop. Once it is set, drainLoop cancels
     * current and any queued subscription.
     */
    volatile boolean cancelled;
    Subscription current;
    final boolean delayError;
    protected boolean unbounded;
    final AtomicReference<Subscription> nextSubscription;
    final AtomicLong pendingProduced;

    final AtomicLong pendingRequests;
    /**
     * This is the outstanding demand, where Long.MAX_VALUE means unbounded. It is changed only by
     * the thread that owns the counter.
     */
    long requested;

    public SubscriptionArbiter(boolean delayError) {
        this.delayError = delayError;
        this.nextSubscription = new AtomicReference<>();
        this.pendingRequests = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    final void drain() {
        // Only the caller that finds 0 runs the loop. The others raise the count, which makes the
        // owner loop again.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    // Applies the queued subscription, requests and produced amounts collected while another thread held the loop.
    final void drainLoop() {
        int missed = 1;
        long requestAmount = 0L;
        Subscription requestTarget = null;
        do {
            Subscription next = this.nextSubscription.get();
            // Reading first avoids an atomic write when nothing is queued.
            if (next != null) {
                next = this.nextSubscription.getAndSet(null);
            }
            long requests = this.pendingRequests.get();
            if (requests != 0L) {
                requests = this.pendingRequests.getAndSet(0L);
            }
            long produced = this.pendingProduced.get();
            if (produced != 0L) {
                produced = this.pendingProduced.getAndSet(0L);
            }
            Subscription actual = this.current;
            if (this.cancelled) {
                if (actual != null) {
                    actual.cancel();
                    this.current = null;
                }
                if (next != null) {
                    next.cancel();
                }
            } else {
                long r = this.requested;
                if (r != Long.MAX_VALUE) {
                    // For example, requested 5, with 3 pending requests and 2 produced, gives 5 +
                    // 3 - 2 = 6. addCap saturates at Long.MAX_VALUE.
                    r = BackpressureHelper.addCap(r, requests);
                    if (r != Long.MAX_VALUE) {
                        r -= produced;
                        // A negative result means more items were delivered than requested, so it
                        // is reported and clamped to 0.
                        if (r < 0L) {
                            SubscriptionHelper.reportMoreProduced(r);
                            r = 0L;
                        }
                    }
                    this.requested = r;
                }
                if (next != null) {
                    if (actual != null && this.delayError) {
                        actual.cancel();
                    }
                    this.current = next;
                    // A new upstream is asked for the whole outstanding demand, not only the newly
                    // added requests.
                    if (r != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = next;
                    }
                } else if (actual != null && requests != 0L) {
                    requestAmount = BackpressureHelper.addCap(requestAmount, requests);
                    requestTarget = actual;
                }
            }
            // A result other than zero means more calls arrived during this pass, so the loop
            // repeats.
            missed = addAndGet(-missed);
        } while (missed != 0);
        // The request is sent only after the counter is back at zero, so an upstream that emits
        // synchronously can re-enter through the fast paths.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
        }
    }

    public final void setSubscription(Subscription subscription) {
        if (this.cancelled) {
            subscription.cancel();
            return;
        }
        ObjectHelper.requireNonNull(subscription, "s is null");
        // When the counter is busy, the subscription is queued for drainLoop. When delayError is
        // true, a subscription that was queued earlier but never became current is cancelled here.
        if (get() != 0 || !compareAndSet(0, 1)) {
            subscription = this.nextSubscription.getAndSet(subscription);
            if (subscription != null && this.delayError) {
                subscription.cancel();
            }
            drain();
            return;
        }
        Subscription previous = this.current;
        if (previous != null && this.delayError) {
            previous.cancel();
        }
        this.current = subscription;
        // r is captured while the loop is held, and it is requested from the new upstream after
        // release.
        long r = this.requested;
        if (decrementAndGet() != 0) {
            drainLoop();
        }
        if (r != 0) {
            subscription.request(r);
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Once the arbiter is unbounded, current already has unlimited demand, so further
            // requests are dropped.
            if (!this.unbounded) {
                if (get() != 0 || !compareAndSet(0, 1)) {
                    BackpressureHelper.add(this.pendingRequests, n);
                    drain();
                    return;
                }
                long r = this.requested;
                if (r != Long.MAX_VALUE) {
                    r = BackpressureHelper.addCap(r, n);
                    this.requested = r;
                    // For example, Long.MAX_VALUE - 1 plus 5 saturates to Long.MAX_VALUE, which
                    // switches tracking off.
                    if (r == Long.MAX_VALUE) {
                        this.unbounded = true;
                    }
                }
                Subscription subscription = this.current;
                if (decrementAndGet() != 0) {
                    drainLoop();
                }
                if (subscription != null) {
                    // Only n is forwarded, since current already received the earlier amounts.
                    subscription.request(n);
                }
            }
        }
    }

    public final void produced(long n) {
        // When demand is unbounded it never decreases, so produced amounts are ignored.
        if (!this.unbounded) {
            if (get() != 0 || !compareAndSet(0, 1)) {
                BackpressureHelper.add(this.pendingProduced, n);
                drain();
                return;
            }
            long r = this.requested;
            if (r != Long.MAX_VALUE) {
                long remaining = r - n;
                if (remaining < 0) {
                    SubscriptionHelper.reportMoreProduced(remaining);
                    remaining = 0;
                }
                this.requested = remaining;
            }
            if (decrementAndGet() != 0) {
                drainLoop();
            }
        }
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            // The flag is set before drain so that whichever thread runs drainLoop sees it and
            // cancels the upstreams.
            this.cancelled = true;
            drain();
        }
    }
}
