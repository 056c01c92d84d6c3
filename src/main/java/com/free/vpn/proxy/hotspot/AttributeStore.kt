/*
 * Holds values keyed by AttributeKey2 in one concurrent map that every method reads and writes, so
 * lookups, inserts and lazy creation can be called from several threads.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.ConcurrentHashMap

class AttributeStore {

    private val attributes = ConcurrentHashMap<AttributeKey2, Any>()

    fun put2(key: AttributeKey2, value: Any) {
        map[key] = value
    }

    val map: MutableMap<AttributeKey2, Any>
        get() = attributes

    fun computeIfAbsent(
        key: AttributeKey2,
        block: () -> Any
    ): Any {
        val existing = attributes[key]
        if (existing != null) {
            return existing
        } else {
            // The block may run in more than one thread for the same key, but putIfAbsent keeps
            // only the first stored result and every racing caller returns that one.
            val new = block()

            // If another thread stored a value first, that value wins.
            return attributes.putIfAbsent(key, new) ?: new
        }
    }


    fun getOrFail(key: AttributeKey2): Any {
        return getOrNull(key) ?: error("No instance for key $key")
    }

    fun getOrNull(key: AttributeKey2): Any? {
        return map[key]
    }

    fun containsKey2(key: AttributeKey2): Boolean = map.containsKey(key)

}
