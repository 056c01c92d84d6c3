package com.free.vpn.proxy.hotspot;

/**
 * Base of a spacer that keeps the size it is built with ({@link DefaultSpacer} passes 0).
 */
public class BaseSpacer {
    public final int size;

    public BaseSpacer(int size) {
        this.size = size;
    }
}
