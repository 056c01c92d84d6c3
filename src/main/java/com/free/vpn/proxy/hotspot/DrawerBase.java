package com.free.vpn.proxy.hotspot;

/** Base of the page indicator's drawers: the drawing mode and the two objects it draws with (RectPaintable). */
public class DrawerBase {
    public final int mode;
    public final Object first;
    public final Object second;

    public DrawerBase(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
