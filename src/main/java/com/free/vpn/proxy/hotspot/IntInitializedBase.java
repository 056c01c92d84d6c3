package com.free.vpn.proxy.hotspot;

/** Base that holds the int its subclasses start it with (ZeroInitializedBase passes 0). */
public class IntInitializedBase {
    public int value;

    public IntInitializedBase(int value) {
        this.value = value;
    }
}
