/*
 * Arbitrates one downstream demand across a series of upstream Subscriptions while counting what
 * was requested and produced. The inherited AtomicInteger is a work-in-progress counter: the
 * thread that moves it from 0 to 1 owns subscription and requested. Other threads park their
 * changes in the missed atomics and call drain. drainLoop folds the parked changes in until the
 * counter drops back to zero, then issues one request outside the loop.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {

    /**
     * The latest subscription handed over while another thread held the counter.
     */
    public final AtomicReference missedSubscription = new AtomicReference();
    public final AtomicLong missedRequested = new AtomicLong();
    public final AtomicLong missedProduced = new AtomicLong();
    public Subscription subscription;
    /**
     * Outstanding demand; Long.MAX_VALUE means unbounded and is never decremented.
     */
    public long requested;
    public volatile boolean cancelled;
    /**
     * Set once demand becomes unbounded, after which produced and request return immediately.
     */
    public boolean done;

    public SubscriptionArbiter() {
        super();
    }

    public final void drain() {
        // A nonzero prior value means another thread is draining and will pick up the increment.
        if (getAndIncrement() != 0) {
            return;
        } else {
            drainLoop();
            return;
        }
    }

    public final void drainLoop() {
        int missed = 1;
        long requestAmount = 0L;
        Subscription requestTarget = null;
        do {
            // Checking with get before getAndSet avoids a write when nothing is pending.
            Subscription nextSubscription = (Subscription) missedSubscription.get();
            if (nextSubscription != null) {
                nextSubscription = (Subscription) missedSubscription.getAndSet(null);
            }
            long missedRequestedValue = missedRequested.get();
            if (missedRequestedValue != 0L) {
                missedRequestedValue = missedRequested.getAndSet(0L);
            }
            long missedProducedValue = missedProduced.get();
            if (missedProducedValue != 0L) {
                missedProducedValue = missedProduced.getAndSet(0L);
            }
            Subscription current = subscription;
            if (cancelled) {
                if (current != null) {
                    current.cancel();
                    subscription = null;
                }
                if (nextSubscription != null) {
                    nextSubscription.cancel();
                }
            } else {
                long outstanding = requested;
                if (outstanding != 0x7fffffffffffffffL) {
                    long added = BackpressureHelper.addCap(outstanding, missedRequestedValue);
                    long remaining = added;
                    // Example: requested 5, missed request 3 and missed produced 2 leave 6
                    // outstanding. Going negative is reported to RxJavaPlugins and clamped to 0.
                    if (added != 0x7fffffffffffffffL) {
                        remaining = added - missedProducedValue;
                        if (remaining < 0L) {
                            RxJavaPlugins.onError(new ProtocolViolationException("More produced than requested: " + remaining));
                            remaining = 0L;
                        }
                    }
                    requested = remaining;
                    outstanding = remaining;
                }
                if (nextSubscription != null) {
                    // The new subscription takes over and receives the whole outstanding demand;
                    // the previous one is simply replaced here, not cancelled.
                    subscription = nextSubscription;
                    if (outstanding != 0L) {
                        requestTarget = nextSubscription;
                        requestAmount = BackpressureHelper.addCap(requestAmount, outstanding);
                    }
                } else if (current != null && missedRequestedValue != 0L) {
                    requestTarget = current;
                    requestAmount = BackpressureHelper.addCap(requestAmount, missedRequestedValue);
                }
            }
            // Subtracts the passes accounted for; any increments made meanwhile keep the loop
            // running.
            missed = addAndGet(-missed);
        } while (missed != 0);
        // The request is made after the loop, so upstream code runs without the counter held.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
            return;
        } else {
            return;
        }
    }

    public final void produced(long n) {
        if (!done) {
            // Fast path when the counter can be claimed; otherwise the amount is parked for the
            // drainer.
            if (get() != 0 || !compareAndSet(0, 1)) {
                BackpressureHelper.add(missedProduced, n);
                drain();
            } else {
                long outstanding = requested;
                if (outstanding != 0x7fffffffffffffffL) {
                    n = outstanding - n;
                    if (n < 0L) {
                        RxJavaPlugins.onError(new ProtocolViolationException("More produced than requested: " + n));
                        n = 0L;
                    }
                    requested = n;
                }
                // A nonzero count means other threads parked work during the fast path.
                if (decrementAndGet() != 0) {
                    drainLoop();
                    return;
                }
            }
        }
    }

    @Override
    public void cancel() {
        // cancel only raises the flag; drain then cancels both the current and any pending
        // subscription.
        if (!cancelled) {
            cancelled = true;
            drain();
        }
    }

    public final void setSubscription(Subscription newSubscription) {
        if (cancelled) {
            // A subscription arriving after cancel is cancelled at once.
            newSubscription.cancel();
        } else {
            ObjectHelper.requireNonNull(newSubscription, "s is null");
            if (get() == 0 && compareAndSet(0, 1)) {
                subscription = newSubscription;
                long outstanding = requested;
                // Parked work is drained before requesting, so requested reflects any demand added
                // meanwhile.
                if (decrementAndGet() != 0) {
                    drainLoop();
                }
                if (outstanding != 0L) {
                    newSubscription.request(outstanding);
                    return;
                }
            } else {
                // A newer pending subscription overwrites an older one that was not yet installed.
                missedSubscription.getAndSet(newSubscription);
                drain();
            }
        }
    }

    public void onSubscribe(Subscription subscription) {
        setSubscription(subscription);
    }

    @Override
    public final void request(long n) {
        // SubscriptionHelper.validate rejects non-positive n.
        if (SubscriptionHelper.validate(n) && !done) {
            if (get() == 0 && compareAndSet(0, 1)) {
                Subscription current = subscription;
                long outstanding = requested;
                if (outstanding != 0x7fffffffffffffffL) {
                    outstanding = BackpressureHelper.addCap(outstanding, n);
                    requested = outstanding;
                    // Reaching the cap turns on unbounded mode, which also stops produced from
                    // counting down.
                    if (outstanding == 0x7fffffffffffffffL) {
                        done = true;
                    }
                }
                if (decrementAndGet() != 0) {
                    drainLoop();
                }
                // The new amount n, not the total, goes to the current upstream, which already
                // holds the earlier demand.
                if (current != null) {
                    current.request(n);
                    return;
                }
            } else {
                BackpressureHelper.add(missedRequested, n);
                drain();
                return;
            }
        }
    }
}
