package com.free.vpn.proxy.hotspot;

/**
 * The state object ConstantsHolder shares. It holds no fields.
 */
public final class SharedState {
}
