/*
 * Wraps a string-keyed map, compares and hashes by its entries and iterates them as pairs.
 */
package com.free.vpn.proxy.hotspot

public class Parameters(public val entries: Map<String, *>) : Iterable<Pair<String, Any?>> {

    public companion object {
        /**
         * Shared instance without entries.
         */
        @JvmField
        public val b: Parameters = Parameters(emptyMap<String, Any?>())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Map equality is by content, so two instances with equal entries are equal whatever their
        // map classes.
        return other is Parameters && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    /**
     * The whole pair list is built up front, so a non-null value anywhere throws
     * ClassCastException at iterator() before any pair is returned; an empty map gives an empty
     * iterator.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        return entries.map { (k, vs) ->
            // Only entries without a value are supported.
            if (vs != null) throw ClassCastException()
            k to null
        }.iterator()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }
}
