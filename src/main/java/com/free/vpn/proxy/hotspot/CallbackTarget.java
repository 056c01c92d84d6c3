package com.free.vpn.proxy.hotspot;

/**
 * What the crypto algorithm registry hands its callbacks to ({@link EmptyCallback} does nothing).
 */
public interface CallbackTarget {
}
