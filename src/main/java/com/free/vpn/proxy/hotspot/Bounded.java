package com.free.vpn.proxy.hotspot;

/**
 * A type with a lower and an upper bound ({@link Bounds}).
 */
public interface Bounded {
}
