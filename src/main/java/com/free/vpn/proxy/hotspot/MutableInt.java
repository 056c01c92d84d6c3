/*
 * Mutable box for one int in a public field, starting at 0.
 */
package com.free.vpn.proxy.hotspot;

public final class MutableInt implements Marker10 {
    public int value;
}
