/*
 * Immutable pair of int values, set once in the constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
