/*
 * Holds one fixed key and value as a Map.Entry. Equality, hash and text all use both, and a null
 * key or value hashes as 0.
 */
package com.free.vpn.proxy.hotspot

internal class ReadOnlyMapEntry(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val entry = other as? ReadOnlyMapEntry ?: return false
        return key == entry.key && this.value == entry.value
    }

    override fun hashCode(): Int {
        return (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MapEntry(key=" + key + ", value=" + value + ")"
    }
}
