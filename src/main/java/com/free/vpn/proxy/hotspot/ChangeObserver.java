package com.free.vpn.proxy.hotspot;

/**
 * An observer of changes; {@link FunctionWrapper3} adapts a Kotlin function to it.
 */
public interface ChangeObserver {
}
