package com.free.vpn.proxy.hotspot;

/**
 * Single-method contract; its untyped result is returned as Object.
 */
public interface SuspendingCollector {
    Object collect(RequestBuilder requestBuilder, SuspendCallback continuation);
}
