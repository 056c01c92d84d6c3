package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.schedulers.RxThreadFactory;

/** Thread factories of the pooled IO workers: the evictor's runs TimedQueueCleaner. */
public final class IoThreads {
    public static final RxThreadFactory EVICTOR_THREAD_FACTORY = new RxThreadFactory("RxCachedWorkerPoolEvictor");

    private IoThreads() {
    }
}
