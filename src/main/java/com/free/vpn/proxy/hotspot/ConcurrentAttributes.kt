package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ConcurrentAttributes {
    @Volatile
    private var current: Any = emptyMap<Any, Any>()
    /**
     * Reads the current map snapshot. Returns null when the key is absent.
     */
    fun getAttribute(key: AttributeKey2): Any? = (current as Map<*, *>)[key]

    companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentAttributes::class.java, Any::class.java, "current")
        }
    }
}
