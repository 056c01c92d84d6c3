/*
 * Reactive Streams subscriber that subscribes to a source Publisher from a Scheduler worker and
 * forwards signals downstream. The worker runs run, which records the subscribing thread and
 * subscribes. Requests made before the upstream Subscription arrives are summed in requested and
 * forwarded once it is set. Terminal signals and cancel dispose the worker.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscribeOnSubscriber extends AtomicReference implements FlowableSubscriber, Subscription, Runnable {
    public final Subscriber downstream;
    public final Scheduler.Worker worker;
    public final AtomicReference upstream;
    public final AtomicLong requested;
    public Publisher source;
    /**
     * True when requestOn was false; requests then go straight upstream from whichever thread
     * makes them.
     */
    public final boolean directRequest;

    public SubscribeOnSubscriber(Subscriber actual, Scheduler.Worker worker, Publisher source, boolean requestOn) {
        this.downstream = actual;
        this.worker = worker;
        this.source = source;
        this.upstream = new AtomicReference();
        this.requested = new AtomicLong();
        this.directRequest = !requestOn;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        this.worker.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override
    public final void onError(Throwable t) {
        this.downstream.onError(t);
        this.worker.dispose();
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(this.upstream, s)) {
            // Drains requests made before subscription; getAndSet(0) forwards each amount once,
            // even when request races with this call. For example, request(5) before onSubscribe
            // leaves 5 here, and it is requested now.
            long r = this.requested.getAndSet(0);
            if (r != 0) {
                this.requestUpstream(r, s);
            }
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            AtomicReference upstream = this.upstream;
            Subscription s = (Subscription) upstream.get();
            if (s != null) {
                this.requestUpstream(n, s);
            } else {
                AtomicLong r = this.requested;
                BackpressureHelper.add(r, n);
                // Re-reads upstream after adding: if onSubscribe drained between the first read
                // and the add, this pass forwards the amount instead.
                s = (Subscription) upstream.get();
                if (s != null) {
                    n = r.getAndSet(0);
                    if (n != 0) {
                        this.requestUpstream(n, s);
                    }
                }
            }

        }
    }

    @Override
    public final void run() {
        // The AtomicReference value itself stores the subscribing thread, which requestUpstream
        // compares against.
        this.lazySet(Thread.currentThread());
        Publisher s = this.source;
        // source is cleared before subscribing, so the Publisher is not held afterwards.
        this.source = null;
        s.subscribe(this);
    }

    public final void requestUpstream(long n, Subscription s) {
        // Requests made on the subscribing thread go direct. Requests from other threads are
        // posted to the worker as a SubscriptionRequester, unless directRequest is set.
        if (this.directRequest || Thread.currentThread() == this.get()) {
            s.request(n);
        } else {
            SubscriptionRequester request = new SubscriptionRequester(n, s);
            this.worker.schedule(request);
        }
    }
}
