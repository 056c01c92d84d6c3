/*
 * Mutable holder of four int positions on top of Bounds, with no behavior of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class CursorState extends Bounds {
    public int offset;
    public int length;
    public int start;
    public int end;
}
