package com.free.vpn.proxy.hotspot;

/**
 * Empty class with no members or state.
 */
public final class Marker1 {
}
