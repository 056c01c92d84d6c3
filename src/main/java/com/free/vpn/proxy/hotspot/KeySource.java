package com.free.vpn.proxy.hotspot;

/** Where a cache key comes from (CacheKey.source); keys compare it by equals. It declares no members. */
public interface KeySource {
}
