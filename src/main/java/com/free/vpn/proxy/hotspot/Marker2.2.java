package com.free.vpn.proxy.hotspot;

/**
 * Empty marker interface that declares no members.
 */
public interface Marker2 {
}
