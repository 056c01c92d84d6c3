/*
 * Wraps a task as a Runnable to post on an Android Handler, and the wrapper can also be cancelled
 * as an RxJava Disposable.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.plugins.RxJavaPlugins;

import android.os.Handler;

import io.reactivex.disposables.Disposable;

public final class HandlerTaskDisposable implements Runnable, Disposable {
    public final Handler handler;
    /**
     * Volatile so that isDisposed, called on another thread, sees the flag that dispose sets.
     */
    public volatile boolean disposed;
    public final Runnable task;

    public HandlerTaskDisposable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removing this wrapper's callbacks cancels only runs that are still queued; a run already
        // in progress is not stopped.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void run() {
        // A throwing task goes to RxJavaPlugins.onError and never reaches the Handler's looper.
        try {
            task.run();
        }
        catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }
}
