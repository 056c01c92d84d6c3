package com.free.vpn.proxy.hotspot;

/**
 * A function-like callback; {@link FunctionWrapper2} adapts a Kotlin function to it.
 */
public interface FunctionLike {
}
