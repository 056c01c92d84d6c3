/*
 * Wraps a source Flowable so that each subscription starts a SourceSubscriber driven by the
 * timeout and the shared predicate. The downstream receives a SubscriptionArbiter before the
 * source is started.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Predicate;

public final class TimedFlowable extends AbstractFlowable {
    public final Predicate scheduler;
    public final long timeout;

    public TimedFlowable(Flowable flowable, long timeout) {
        super(flowable);
        this.scheduler = HotspotUtils.sharedCache;
        this.timeout = timeout;
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber flowableSubscriber) {
        SubscriptionArbiter subscriptionArbiter = new SubscriptionArbiter();
        // onSubscribe comes first so the downstream can request through the arbiter before any
        // value can arrive.
        flowableSubscriber.onSubscribe(subscriptionArbiter);
        new SourceSubscriber(flowableSubscriber, this.timeout, this.scheduler, subscriptionArbiter, this.source).start();
    }
}
