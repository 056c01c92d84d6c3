/*
 * RxJava worker that runs tasks by posting them to an Android Handler. Each message is tagged with
 * this worker, so dispose can cancel every pending task at once and refuse new ones.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.EmptyDisposable;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerSchedulerWorker extends Scheduler.Worker {

    public volatile boolean disposed;
    public final Handler handler;

    public HandlerSchedulerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        // A disposed worker schedules nothing and returns the empty disposable.
        if (this.disposed) return empty;

        Handler handler = this.handler;
        HandlerTaskDisposable task = new HandlerTaskDisposable(handler, runnable);
        Message message = Message.obtain(handler, task);
        // Tag the message so dispose() can remove it
        message.obj = this;

        this.handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Checked again after posting because dispose can run on another thread between the first
        // check and the send. In that case the task just posted is removed.
        if (this.disposed) {
            this.handler.removeCallbacks(task);
            return empty;
        }
        return task;
    }
}
