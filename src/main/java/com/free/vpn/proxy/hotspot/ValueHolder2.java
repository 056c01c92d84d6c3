/*
 * Immutable holder for a single int value set at construction.
 */
package com.free.vpn.proxy.hotspot;

public final class ValueHolder2 {

    public final int value;

    public ValueHolder2(int value) {
        this.value = value;
    }
}
