package com.free.vpn.proxy.hotspot;

/**
 * Empty interface; implementing it adds no methods.
 */
public interface Marker {
}
