/*
 * Base for fused queue subscriptions whose offer always throws UnsupportedOperationException. Its
 * AtomicInteger base gives each subclass an atomic int.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnofferableQueue extends AtomicInteger implements QueueSubscription {
    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
