package com.free.vpn.proxy.hotspot;

/**
 * Both constructors pass 0 to the base constructor, so the int argument of the first constructor
 * has no effect.
 */
public class ZeroInitializedDefault extends ZeroInitializedBase {
    public ZeroInitializedDefault(int kind) {
        super(0);
    }

    public ZeroInitializedDefault() {
        super(0);
    }
}
