/*
 * Presents an RxJava Disposable as a Future: cancel disposes it, and every other method returns a
 * fixed value.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future {
    final public Disposable disposable;

    @Override
    final public boolean cancel(boolean z) {
        // Disposes whatever flag is passed and returns false in every case.
        this.disposable.dispose();
        return false;
    }

    @Override
    final public Object get() {
        return null;
    }

    @Override
    final public Object get(long j, TimeUnit timeUnit) {
        return null;
    }

    @Override
    final public boolean isCancelled() {
        return false;
    }

    @Override
    final public boolean isDone() {
        return false;
    }

    public DisposableFuture(Disposable disposable) {
        this.disposable = disposable;
    }
}
