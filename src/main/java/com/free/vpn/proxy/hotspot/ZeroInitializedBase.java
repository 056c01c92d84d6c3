package com.free.vpn.proxy.hotspot;

/**
 * Both constructors pass 0 to IntInitializedBase.
 */
public class ZeroInitializedBase extends IntInitializedBase {

    public ZeroInitializedBase() {
        super(0);
    }

    // the argument is ignored; the base always starts at 0
    public ZeroInitializedBase(int i) {
        super(0);
    }
}
