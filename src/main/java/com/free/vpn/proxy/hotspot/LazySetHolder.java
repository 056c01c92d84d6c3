/*
 * Supplies a set that is filled lazily from pending providers. The first get() creates a
 * concurrent set, adds each pending provider's value and drops the pending set; later calls skip
 * that work and return a read-only view.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

/**
 * Builds its set on the first {@link #get()} from the values of the pending providers.
 */
public final class LazySetHolder implements Provider {
    public volatile Set pending;

    public volatile Set resolved;

    /**
     * Needs resolved already created and pending non-null; equal values from different providers
     * end up as one element.
     */
    public final synchronized void drainPending() {
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            resolved.add(((Provider) iterator.next()).get());
        }
        pending = null;
    }

    @Override
    public final  Object get() {
        // Double-checked: the unlocked read skips the lock once pending is null, and the second
        // check under the lock stops two threads from both draining.
        if (pending != null) {
            synchronized (this) {
                if (pending != null) {
                    resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    drainPending();
                }
            }
        }
        // Each call wraps resolved in a new read-only view, so resolved must be non-null by this
        // point.
        return Collections.unmodifiableSet(resolved);
    }
}
