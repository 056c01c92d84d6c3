package com.free.vpn.proxy.hotspot

import java.io.Serializable

/**
 * Mutable set whose elements are the keys of a k32.
 */
class hg3(backing: k32) : y1(0), MutableSet<Any?>, Serializable {

    val a: k32 = backing

    constructor() : this(k32())

    override val size: Int get() = a.s

    override fun isEmpty(): Boolean = a.isEmpty()

    override fun iterator(): MutableIterator<Any?> = i32(a, 1)

    override fun add(element: Any?): Boolean {
        return a.b(element) >= 0
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // addAll, remove, removeAll and retainAll call a.d() first. add and clear do not.
        a.d()
        return super.addAll(elements)
    }

    override fun remove(element: Any?): Boolean {
        a.d()
        val index = a.i(element)
        // A missing element returns false, and a.m is not called.
        if (index < 0) {
            return false
        }
        a.m(index)
        return true
    }

    override fun contains(element: Any?): Boolean = a.containsKey(element)


    override fun clear() { a.clear() }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        a.d()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        a.d()
        return super.retainAll(elements)
    }

    /**
     * Shared instance built around k32.y.
     */
    companion object {
        @JvmField
        val b = hg3(k32.y)
    }
}
