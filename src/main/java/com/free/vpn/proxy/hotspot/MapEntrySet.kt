/*
 * Set of map entries whose contains and remove accept any value. Non-entries get false, and real
 * entries go to containsEntry or the overridable entry remove.
 */
package com.free.vpn.proxy.hotspot

internal abstract class MapEntrySet : BaseMutableSet<Any?> {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    abstract fun containsEntry(element: Map.Entry<*, *>): Boolean
    final override fun contains(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    final override fun remove(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        // The smart cast picks the Map.Entry overload below, so subclasses that override it
        // receive the call.
        return remove(element)
    }

    open fun remove(element: Map.Entry<*, *>): Boolean {
        return super.remove(element)
    }
}
