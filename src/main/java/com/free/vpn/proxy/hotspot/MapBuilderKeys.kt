@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST"
)

package com.free.vpn.proxy.hotspot

import java.io.Serializable
import kotlin.collections.builders.MapBuilder

/**
 * Mutable set whose elements are the keys of a MapBuilder.
 */
class MapBuilderKeys(backing: MapBuilder<Any?, *>) : AbstractMutableSet<Any?>(), MutableSet<Any?>, Serializable {

    val a: MapBuilder<Any?, *> = backing

    constructor() : this(MapBuilder<Any?, Any?>())

    override val size: Int get() = a.size

    override fun isEmpty(): Boolean = a.isEmpty()

    override fun iterator(): MutableIterator<Any?> = MapBuilder.KeysItr(a)

    override fun add(element: Any?): Boolean {
        return a.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // addAll, remove, removeAll and retainAll check that a is mutable first. add and clear do not.
        a.checkIsMutable()
        return super.addAll(elements)
    }

    override fun remove(element: Any?): Boolean {
        // A missing element returns false, and nothing is removed.
        return a.removeKey(element)
    }

    override fun contains(element: Any?): Boolean = a.containsKey(element)


    override fun clear() { a.clear() }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        a.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        a.checkIsMutable()
        return super.retainAll(elements)
    }

    /**
     * Shared instance built around the empty map builder.
     */
    companion object {
        @JvmField
        val b = MapBuilderKeys(MapBuilder.Empty as MapBuilder<Any?, *>)
    }
}
