/*
 * Adapts an HttpCall to RxJava's Disposable. dispose sets the volatile flag and then cancels the
 * call, and isDisposed reads that flag from any thread.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.disposables.Disposable;

public final class DisposableWrapper implements Disposable {
    public final HttpCall upstream;
    public volatile boolean disposed;

    public DisposableWrapper(HttpCall upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
