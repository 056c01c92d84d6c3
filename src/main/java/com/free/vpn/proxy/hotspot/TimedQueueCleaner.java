/*
 * Keeps a queue of pooled workers and, when a time unit is given, runs itself on a single evictor
 * thread with a fixed delay of the interval. Each pass walks from the head and drops workers whose
 * expiration time has passed, removing them from the composite disposable as well. A pass stops at
 * the first worker that has not expired, so eviction depends on workers being queued in expiry
 * order.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Periodically removes expired workers from the queue.
 */
public final class TimedQueueCleaner implements Runnable {

    public final CompositeDisposable cleaner;
    public final ConcurrentLinkedQueue queue;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;
    public final ThreadFactory threadFactory;
    public final long intervalNanos;

    public TimedQueueCleaner(long interval, TimeUnit timeUnit, ThreadFactory threadFactory) {
        // A null time unit means a zero interval and no scheduler: executor and future stay null,
        // and run never fires on its own.
        this.intervalNanos = timeUnit != null ? timeUnit.toNanos(interval) : 0;
        this.queue = new ConcurrentLinkedQueue();
        this.cleaner = new CompositeDisposable();
        this.threadFactory = threadFactory;
        ScheduledExecutorService scheduledExecutor = null;
        ScheduledFuture scheduledFuture = null;
        if (timeUnit != null) {
            scheduledExecutor = Executors.newScheduledThreadPool(1, IoThreads.EVICTOR_THREAD_FACTORY);
            // The interval serves as both the initial delay and the delay between passes. With 60
            // s, the first pass runs after 60 s and each later one 60 s after the previous pass
            // ends.
            scheduledFuture = scheduledExecutor.scheduleWithFixedDelay(
                    this,
                    this.intervalNanos,
                    this.intervalNanos,
                    TimeUnit.NANOSECONDS);
        }
        this.executor = scheduledExecutor;
        this.future = scheduledFuture;
    }

    @Override
    public final void run() {
        if (queue.isEmpty()) return;

        // One nanoTime reading is taken for the whole pass; despite its name, the variable holds
        // the current time.
        long interval = System.nanoTime();

        Iterator<PooledWorker> it = queue.iterator();

        while (it.hasNext()) {
            PooledWorker pending = it.next();

            // Expiration times must be in System.nanoTime units for this comparison to hold.
            if (pending.expirationTime > interval) {
                return;
            } else {
                // remove returns false if another thread already took the worker, so a worker
                // leaves the disposable only once.
                if (queue.remove(pending)) cleaner.remove(pending);
            }
        }
    }
}
