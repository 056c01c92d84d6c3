/*
 * Passes values to a downstream Reactive Streams subscriber only while requests are outstanding,
 * and counts each delivery off the request total held in this object's own atomic long. What
 * happens when no requests remain depends on the strategy chosen at construction.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.exceptions.MissingBackpressureException;

import org.reactivestreams.Subscriber;

public final class BackpressureAwareSubscriber extends EmitterBase {
    /**
     * Zero selects silently dropping values that arrive without a request. Any other value makes
     * such a value an error.
     */
    public final int strategy;

    public BackpressureAwareSubscriber(Subscriber subscriber, int strategy) {
        super(subscriber);
        this.strategy = strategy;
    }

    private final void drain() {}

    @Override
    public final void onNext(Object obj) {
        // Once disposed, incoming values are ignored without any signal.
        if (this.disposable.isDisposed()) {
            return;
        }
        if (obj == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // get() is the outstanding request count, and produced lowers it by one after each
        // delivery. Example: with 1 requested, the first value passes and a second falls through
        // to the switch.
        if (get() != 0L) {
            this.downstream.onNext(obj);
            BackpressureHelper.produced(this, 1L);
            return;
        }
        // without outstanding requests strategy 0 drops the value, the others signal an error
        switch (strategy) {
            case 0:
                break;
            default:
                onError(new MissingBackpressureException("create: could not emit value due to lack of requests"));
                break;
        }
    }
}
