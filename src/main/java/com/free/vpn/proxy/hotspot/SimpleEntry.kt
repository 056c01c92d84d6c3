/*
 * Map entry with a fixed key and a value that can be replaced, for use where a mutable entry is
 * needed.
 */
package com.free.vpn.proxy.hotspot

internal class SimpleEntry(override val key: Any?, value: Any?) : MutableMap.MutableEntry<Any?, Any?> {
    private var v: Any? = value
    override val value: Any? get() = v

    /**
     * Returns the value held before the change, as MutableEntry requires.
     */
    override fun setValue(newValue: Any?): Any? {
        val old = v
        v = newValue
        return old
    }

    /**
     * Matches any Map.Entry with an equal key and value, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == v

    override fun hashCode(): Int = key!!.hashCode() + 527 + v!!.hashCode()

    override fun toString(): String = "$key=$v"
}
