package com.free.vpn.proxy.hotspot;

/** The registry that SharedInstances2 creates once and every caller shares. */
public final class SharedRegistry {
}
