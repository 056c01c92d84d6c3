package com.free.vpn.proxy.hotspot;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface Marker2 {
}
