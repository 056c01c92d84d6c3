/*
 * RxJava Worker that runs tasks on a NewThreadWorker and tracks them so they can be disposed
 * together. Tasks with no delay go into one container and delayed tasks into another, both nested
 * in a parent; disposing the worker disposes the parent and the tasks it still tracks. After
 * disposal, schedule starts nothing and returns EmptyDisposable.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.internal.schedulers.NewThreadWorker;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends Scheduler.Worker {
    public final NewThreadWorker scheduler;
    public final ListCompositeDisposable immediateTasks;
    public final CompositeDisposable timedTasks;
    public final ListCompositeDisposable tasks;
    public volatile boolean disposed;

    public ScheduledWorker(NewThreadWorker eventEmitter) {
        this.scheduler = eventEmitter;
        this.immediateTasks = new ListCompositeDisposable();
        this.timedTasks = new CompositeDisposable();
        this.tasks = new ListCompositeDisposable();
        // Registering both child containers here is what lets dispose cancel immediate and timed
        // tasks in one call.
        this.tasks.add(immediateTasks);
        this.tasks.add(timedTasks);
    }

    @Override
    public final void dispose() {
        // The flag makes later dispose calls skip the parent container.
        if (!disposed) {
            disposed = true;
            tasks.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final Disposable schedule(Runnable task) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduler.scheduleActual(task, 0, TimeUnit.MILLISECONDS, immediateTasks);
    }

    @Override
    public final Disposable schedule(Runnable task, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduler.scheduleActual(task, delay, unit, timedTasks);
    }
}
