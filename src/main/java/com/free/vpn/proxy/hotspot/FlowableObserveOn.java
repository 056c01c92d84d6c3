/*
 * Flowable operator that subscribes a FlowableObserveOnSubscriber to the upstream source. It gives
 * that subscriber the shared HotspotUtils scheduler, the prefetch amount and error-delay mode.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.FlowableSubscriber;

public final class FlowableObserveOn 
    extends AbstractFlowable
{
    public final SchedulerHandle scheduler;

    public final int prefetch;

    public final boolean delayError;

    public FlowableObserveOn(Flowable2 source, int prefetch) {
        super(source);
        this.scheduler = HotspotUtils.sharedHelper;
        this.prefetch = prefetch;
        // Always true, so errors are delivered only after the items that were already queued.
        this.delayError = true;
    }

    @Override
    public final void subscribeActual(FlowableSubscriber s) {
        FlowableObserveOnSubscriber obs = new FlowableObserveOnSubscriber(s, prefetch, delayError, scheduler);
        source.subscribe(obs);
    }
}
