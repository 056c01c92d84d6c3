/*
 * Stores String keys in a LinkedHashMap keyed by CaseInsensitiveString, so insertion order is kept
 * and keys match by that wrapper's equality. Every lookup, insert and removal converts the String
 * key before it touches the delegate. The keys and entries views are MappedMutableSet wrappers
 * that turn stored keys back into Strings on read and convert them again on write.
 */
package com.free.vpn.proxy.hotspot

import java.util.AbstractMap

/**
 * A MutableMap implementation which ignores case on keys.
 */
internal class CaseInsensitiveMap : MutableMap<String, Any> {
    private val delegate = LinkedHashMap<CaseInsensitiveString, Any>()

    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    override fun clear() {
        delegate.clear()
    }

    override fun containsKey(key: String): Boolean {
        val caseInsensitiveKey = CaseInsensitiveString(key)
        return delegate.containsKey(caseInsensitiveKey)
    }

    override fun containsValue(value: Any): Boolean {
        return delegate.containsValue(value)
    }

    override fun get(key: String): Any? {
        return delegate[key.caseInsensitive()]
    }

    override val keys: MutableSet<String>
        get() = MappedMutableSet(
            delegate.keys,
            { it.toString() },
            { it.caseInsensitive() },
        )

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = MappedMutableSet(
            delegate.entries,
            { AbstractMap.SimpleEntry(it.key.toString(), it.value) },
            { AbstractMap.SimpleEntry(it.key.caseInsensitive(), it.value) },
        )

    override val values: MutableCollection<Any>
        get() = delegate.values

    override fun put(key: String, value: Any): Any? {
        return delegate.put(key.caseInsensitive(), value)
    }

    override fun putAll(from: Map<out String, Any>) {
        from.forEach {
            // Goes through set, which calls put, so each key is converted the same way as in put.
            val (key, value) = it
            set(key, value)
        }
    }

    override fun remove(key: String): Any? {
        return delegate.remove(key.caseInsensitive())
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only another CaseInsensitiveMap with an equal delegate counts as equal; a plain Map with
        // the same entries does not.
        return (other is CaseInsensitiveMap) && (other.delegate == delegate)
    }

}
