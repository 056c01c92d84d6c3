package com.free.vpn.proxy.hotspot;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Observer of CompletableDoOn: runs the operator's onSubscribe and onError callbacks at those
 * events, and onAfterTerminate once the downstream has been told of the end.
 */
public final class CompletableObserverImpl implements CompletableObserver, Disposable {
    public final CompletableDoOn parent;
    public final CompletableObserver downstream;
    public Disposable upstream;

    public CompletableObserverImpl(CompletableDoOn parent, CompletableObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            parent.onSubscribe.accept(d);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(ex, downstream);
            return;
        }
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (upstream == DisposableHelper.DISPOSED) {
            RxJavaPlugins.onError(e);
            return;
        }
        try {
            parent.onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            e = new CompositeException(e, ex);
        }
        downstream.onError(e);
        doAfter();
    }

    @Override
    public void onComplete() {
        if (upstream == DisposableHelper.DISPOSED) {
            return;
        }
        downstream.onComplete();
        doAfter();
    }

    private void doAfter() {
        try {
            parent.onAfterTerminate.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
