package com.free.vpn.proxy.hotspot

import io.ktor.utils.io.pool.NoPoolImpl

class CharArrayPool : NoPoolImpl<Any>() {
    /**
     * Every call returns a fresh 2048-char array; nothing is reused.
     */
    override fun borrow(): Any {
        return CharArray(2048)
    }

    override fun recycle(instance: Any) {
        // Nothing is pooled; released arrays are left to the garbage collector.
    }

    override fun close() {

    }
}
