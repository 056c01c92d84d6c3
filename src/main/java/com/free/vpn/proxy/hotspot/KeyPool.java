package com.free.vpn.proxy.hotspot;

import java.util.ArrayDeque;

/**
 * Holds recycled keys for reuse; at most 20 are kept, and a key offered beyond that is dropped.
 */
public class KeyPool {
    public final ArrayDeque<Poolable> keys = new ArrayDeque<>(20);

    public final void offer(Poolable key) {
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}
