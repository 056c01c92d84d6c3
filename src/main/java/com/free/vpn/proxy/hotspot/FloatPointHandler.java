package com.free.vpn.proxy.hotspot;

/**
 * Takes the result points that a DelegatingObserver hands on.
 */
public interface FloatPointHandler {
    void handle(FloatPoint value);
}
