package com.free.vpn.proxy.hotspot;

/**
 * Empty marker interface that declares no members, so implementing it adds no obligations.
 */
public interface Marker2 {
}
