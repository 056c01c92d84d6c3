package com.free.vpn.proxy.hotspot;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscribes to source again after an error that predicate accepts, at most remaining times
 * (Long.MAX_VALUE: without limit); the arbiter carries the requests over from one subscription
 * to the next.
 */
public final class SourceSubscriber extends AtomicInteger implements FlowableSubscriber {
    public final Subscriber downstream;
    public final SubscriptionArbiter arbiter;
    public final Publisher source;
    public final Predicate predicate;
    public long remaining;
    public long produced;

    public SourceSubscriber(Subscriber downstream, long count, Predicate predicate, SubscriptionArbiter arbiter, Publisher source) {
        this.downstream = downstream;
        this.arbiter = arbiter;
        this.source = source;
        this.predicate = predicate;
        this.remaining = count;
    }

    @Override
    public void onSubscribe(Subscription s) {
        arbiter.setSubscription(s);
    }

    @Override
    public void onNext(Object t) {
        produced++;
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        long r = remaining;
        if (r != Long.MAX_VALUE) {
            remaining = r - 1;
        }
        if (r == 0) {
            downstream.onError(t);
            return;
        }
        boolean retry;
        try {
            retry = predicate.test(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            downstream.onError(new CompositeException(t, e));
            return;
        }
        if (!retry) {
            downstream.onError(t);
            return;
        }
        start();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    /** Subscribes to source; a call during a subscription runs once that one returns. */
    public void start() {
        if (getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        do {
            if (arbiter.cancelled) {
                return;
            }
            long p = produced;
            if (p != 0L) {
                produced = 0L;
                arbiter.produced(p);
            }
            source.subscribe(this);
            missed = addAndGet(-missed);
        } while (missed != 0);
    }
}
