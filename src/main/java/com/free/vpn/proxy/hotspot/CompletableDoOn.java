/*
 * A Completable operator holding callbacks to run around a source Completable's subscription,
 * error and termination. Subscribing creates one CompletableObserverImpl per downstream observer
 * and subscribes it to the source, passing this operator so the observer can reach the stored
 * callbacks.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CompletableDoOn extends Completable
{
    public final Completable source;
    public final Consumer onSubscribe;
    public final Consumer onError;
    public final Action onAfterTerminate;

    public final Action scheduler;
    public final Action unsubscribeScheduler;
    public final Action observeScheduler;

    public CompletableDoOn(Completable source, Consumer onSubscribe, Consumer onError, Action onAfterTerminate) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onAfterTerminate = onAfterTerminate;

        // All three of these fields point to the same shared HotspotUtils helper.
        this.observeScheduler =
            unsubscribeScheduler =
            scheduler =
            HotspotUtils.sharedHelper;
    }

    @Override
    public final void subscribeActual(CompletableObserver cs) {
        // A new observer is made for each subscription, so separate subscribers share no
        // per-subscription state.
        CompletableObserverImpl imp = new CompletableObserverImpl(this, cs);
        source.subscribe(imp);
    }
}
