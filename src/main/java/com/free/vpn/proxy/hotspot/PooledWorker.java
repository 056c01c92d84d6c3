package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.schedulers.NewThreadWorker;

import java.util.concurrent.ThreadFactory;

/** A thread worker kept in a pool until its expiration time (TimedQueueCleaner drops it after that). */
public final class PooledWorker extends NewThreadWorker {
    public long expirationTime;

    public PooledWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
