package com.free.vpn.proxy.hotspot;

/**
 * Empty final class with no members or declared constructor.
 */
public final class NavArgsCompanion {
}
