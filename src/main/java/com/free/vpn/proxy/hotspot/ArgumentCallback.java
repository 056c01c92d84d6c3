package com.free.vpn.proxy.hotspot;

/**
 * A callback with one argument; {@link FunctionWrapper} adapts a Kotlin function to it.
 */
public interface ArgumentCallback {
}
