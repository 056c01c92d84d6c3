package com.free.vpn.proxy.hotspot;

import android.os.Handler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * RxJava scheduler that runs work on an Android Handler ({@link MainThread2} holds the one for the
 * main looper). Workers are {@link HandlerSchedulerWorker}s; direct tasks are posted as
 * {@link HandlerTaskDisposable}s.
 */
public final class Scheduler3 extends Scheduler {
    public final Handler handler;

    public Scheduler3(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerSchedulerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        HandlerTaskDisposable task = new HandlerTaskDisposable(handler, run);
        handler.postDelayed(task, unit.toMillis(delay));
        return task;
    }
}
