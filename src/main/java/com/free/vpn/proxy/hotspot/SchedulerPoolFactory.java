/*
 * At class load, reads two system properties to decide whether executor purging is on and how
 * often it runs. When purging is on, it installs one shared single-thread executor that runs a
 * PurgeTask at that period. createExecutor then builds single-thread scheduled pools and, while
 * purging is on, records each one in purgeRegistry.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPoolFactory {
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;
    public static final AtomicReference purgeExecutorRef;
    public static final ConcurrentHashMap purgeRegistry;

    static {
        purgeExecutorRef = new AtomicReference();
        purgeRegistry = new ConcurrentHashMap();
        boolean purge;
        int period;
        try {
            String property = System.getProperty("rx2.purge-enabled");
            // A missing property means purging is on, and any value other than exactly "true"
            // turns it off, so "TRUE" or "yes" both give false; if reading the property throws,
            // purging stays on.
            purge = property != null ? "true".equals(property) : true;
        } catch (Throwable e) {
            purge = true;
        }
        purgeEnabled = purge;
        if (purge) {
            try {
                String periodProperty = System.getProperty("rx2.purge-period-seconds");
                if (periodProperty != null) {
                    // A value that does not parse, such as "abc", lands in the catch and falls
                    // back to 1 second.
                    period = Integer.parseInt(periodProperty);
                } else {
                    period = 1;
                }
            } catch (Throwable e) {
                period = 1;
            }
        } else {
            period = 1;
        }
        purgePeriodSeconds = period;
        boolean shouldPurge = purgeEnabled;
        if (shouldPurge) {
            AtomicReference atomicReference = purgeExecutorRef;
            while (true) {
                ScheduledExecutorService current = (ScheduledExecutorService) atomicReference.get();
                if (current != null) {
                    break;
                }
                // A fresh executor is made on each pass that finds the reference empty, and the
                // compare-and-set below decides whether that executor is installed or shut down.
                ScheduledExecutorService purgeExecutor = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
                while (true) {
                    if (atomicReference.compareAndSet(current, purgeExecutor)) {
                        PurgeTask purgeTask = new PurgeTask(1);
                        // With the default period of 1, the first purge runs 1 second after class
                        // load and then every second after that.
                        long periodSeconds = period;
                        purgeExecutor.scheduleAtFixedRate(purgeTask, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                        break;
                    } else if (atomicReference.get() != current) {
                        // another thread installed an executor first
                        purgeExecutor.shutdownNow();
                        break;
                    }
                }
            }
        }
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, threadFactory);
        // Only ScheduledThreadPoolExecutor instances are recorded, each as both key and value;
        // when purging is off, nothing is recorded.
        if (purgeEnabled && (executor instanceof ScheduledThreadPoolExecutor)) {
            ConcurrentHashMap concurrentHashMap = purgeRegistry;
            concurrentHashMap.put((ScheduledThreadPoolExecutor) executor, executor);
        }
        return executor;
    }
}
