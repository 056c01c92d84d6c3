package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Base of the create() emitters: the AtomicLong value counts what the subscriber requested and has
 * not received yet; disposable ends the emitter once it is cancelled or has failed.
 */
public abstract class EmitterBase extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public final SequentialDisposable disposable = new SequentialDisposable();

    public EmitterBase(Subscriber downstream) {
        this.downstream = downstream;
    }

    public abstract void onNext(Object obj);

    /** An error after the end goes to RxJavaPlugins instead. */
    public void onError(Throwable error) {
        if (disposable.isDisposed()) {
            RxJavaPlugins.onError(error);
            return;
        }
        try {
            downstream.onError(error);
        } finally {
            disposable.dispose();
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this, n);
        }
    }

    @Override
    public final void cancel() {
        disposable.dispose();
    }
}
