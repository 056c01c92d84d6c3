package com.free.vpn.proxy.hotspot;

/**
 * Empty interface with no members; implementing it adds only the type and no methods.
 */
public interface Marker {
}
