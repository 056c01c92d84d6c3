package com.free.vpn.proxy.hotspot;

/** The mode of a cache key (CacheKey.mode); keys compare it by identity. It declares no members. */
public interface KeyMode {
}
