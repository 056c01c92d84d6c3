package com.free.vpn.proxy.hotspot;

/**
 * Base that keeps the int it is built with ({@link DefaultBase} passes 0).
 */
public class BaseWithValue {
    public final int value;

    public BaseWithValue(int value) {
        this.value = value;
    }
}
