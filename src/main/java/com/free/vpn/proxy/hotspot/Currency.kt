/*
 * Holds a named currency amount built by deserialization, rejecting construction unless both
 * fields were seen, with equality and hashing over the name and the float's bits.
 */
package com.free.vpn.proxy.hotspot

@SerializableType
class Currency(seen0: Int, name: String, value: Float) {

    @JvmField
    val name: String

    @JvmField
    val value: Float

    init {
        // Both fields are required when deserializing.
        if (3 != (seen0 and 3)) {
            SerializationErrors.throwMissingFieldException(CurrencySerializer.instance.descriptor, seen0, 3)
        }
        this.name = name
        this.value = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Currency) {
            return false
        }
        if (name != other.name) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // floatToIntBits in hashCode.
        return java.lang.Float.compare(value, other.value) == 0
    }

    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        return java.lang.Float.floatToIntBits(value) + result
    }

    override fun toString(): String {
        return "Currency(name=" + name + ", value=" + value + ")"
    }

    companion object
}
