package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.schedulers.RxThreadFactory;

/**
 * Settings of the pooled IO workers (TimedQueueWorker): the worker handed out once the pool is
 * disposed, and whether a released worker goes back to the pool through its own thread.
 */
public final class CachedIoScheduler {
    public static final PooledWorker shutdownWorker =
            new PooledWorker(new RxThreadFactory("RxCachedThreadSchedulerShutdown"));
    public static final boolean releaseImmediately = Boolean.getBoolean("rx2.io-scheduled-release");

    static {
        shutdownWorker.dispose();
    }

    private CachedIoScheduler() {
    }
}
