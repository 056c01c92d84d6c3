/*
 * Builds an insertion-ordered LinkedHashSet presized for the element count; a duplicate keeps its
 * first position.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedHashSet

public open class SetFactory : BuilderUtils {
    public constructor() : super(0)

    public constructor(i: Int) : super(0)

    public companion object {
        @JvmStatic
        public fun setOf(vararg elements: Any?): Set<Any?> {
            val set = LinkedHashSet<Any?>(MapCapacity.forSize(elements.size))
            elements.toCollection(set)
            return set
        }
    }
}
