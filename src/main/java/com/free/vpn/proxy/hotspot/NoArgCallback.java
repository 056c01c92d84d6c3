package com.free.vpn.proxy.hotspot;

/**
 * A callback without arguments; {@link Function0Adapter} adapts a Kotlin function to it.
 */
public interface NoArgCallback {
}
