package com.free.vpn.proxy.hotspot;

/**
 * Told of each possible result point a decoder finds.
 */
public interface FloatPointObserver {
    void onResult(FloatPoint value);
}
