/*
 * Immutable holder for two long values, set once in the constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
