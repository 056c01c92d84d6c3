package com.free.vpn.proxy.hotspot

/**
 * Compiled regular expressions by their source text (ClxInteropListener.getCachedPattern); [map]
 * is set by the owner, and reads and writes lock on the cache.
 */
class PatternCache {
    @JvmField var map: MutableMap<Any?, Any?>? = null

    fun put(key: Any?, value: Any?) {
        synchronized(this) {
            map!![key] = value
        }
    }
}
