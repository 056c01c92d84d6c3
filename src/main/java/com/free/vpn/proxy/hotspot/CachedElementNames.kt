package com.free.vpn.proxy.hotspot

/** A descriptor that keeps the set of its element names, so it is not built again. */
interface CachedElementNames {
    fun cachedNames(): Set<String>
}
