/*
 * Set helpers that build new sets and leave the receiver unchanged, keeping its iteration order
 * with added elements after it. The LinkedHashSet results are presized through MapCapacity from
 * the expected element count.
 */
package com.free.vpn.proxy.hotspot

import java.util.LinkedHashSet

open class SetOperations : SetFactory(0) {
    public companion object {
        @JvmStatic
        public infix fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
            // Only the first element equal to element is dropped; a set holds at most one such
            // match.
            val result = LinkedHashSet<T>(MapCapacity.mapCapacity(size))
            var removed = false
            return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
        }

        @JvmStatic
        public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
            // A plain Iterable is copied to a list once, so it can be checked for emptiness and
            // searched.
            val other = if (elements is Collection<T>) elements else elements.toList()
            // An empty argument yields a copy of the receiver.
            if (other.isEmpty()) return this.toSet()
            // A Set argument keeps the receiver elements it doesn't contain; other collections go
            // through removeAll on a copy.
            if (other is Set) return this.filterNotTo(LinkedHashSet<T>()) { it in other }
            val result: MutableSet<T> = LinkedHashSet(this)
            result.removeAll(other)
            return result
        }

        @JvmStatic
        public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
            // Without a known size, room for twice the current elements is reserved
            val expectedSize = if (elements is Collection<*>) size + elements.size else size * 2
            val result = LinkedHashSet<T>(MapCapacity.mapCapacity(expectedSize))
            result.addAll(this)
            result.addAll(elements)
            return result
        }

        @JvmStatic
        public infix fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
            // Example: a 3-element receiver reserves capacity for 4.
            val result = LinkedHashSet<T>(MapCapacity.mapCapacity(size + 1))
            result.addAll(this)
            result.add(element)
            return result
        }

    }
}
