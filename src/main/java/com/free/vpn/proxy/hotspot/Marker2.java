package com.free.vpn.proxy.hotspot;

/**
 * The payment library's settings store as its pay-channel choice reads it.
 */
public interface Marker2 {
    /** The value stored under {@code entry}, as it changes. */
    kotlinx.coroutines.flow.Flow<Object> get(ConfigEntry entry);
}
