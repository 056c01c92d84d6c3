package com.free.vpn.proxy.hotspot

/** Char arrays that the JSON string writers give back for reuse (BitmapCache.releaseBuffer). */
object BufferPools {
    class CharPool {
        var count = 0
        val items = ArrayDeque<CharArray>()
    }

    @JvmField
    val charPool = CharPool()
}

object PoolConfig {
    /** The most chars the pool keeps in all. */
    const val maxChars = 2 * 1024 * 1024
}
