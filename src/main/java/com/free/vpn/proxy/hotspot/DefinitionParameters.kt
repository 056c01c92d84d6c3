/*
 * Holds an ordered list of values and finds one by runtime type, in one of three ways chosen by
 * strict. True reads only at a moving cursor, false scans from the start, and null tries the
 * cursor and then falls back to the scan.
 */
package com.free.vpn.proxy.hotspot

import kotlin.reflect.KClass

class DefinitionParameters(
    val values: List<Any?> = ArrayList(),
    val strict: Boolean? = null,
) {
    var index = 0

    fun nextIfInstance(kClass: KClass<*>): Any? {
        val result = values[index].takeIf { kClass.isInstance(it) }
        // The cursor never moves past the last index, so after it reaches the end every later call
        // tests the last value again. A failed match leaves the cursor where it is.
        if (result != null && index < values.lastIndex) index++
        return result
    }

    fun findFirstOfType(clazz: KClass<*>): Any? {
        // This guard keeps nextIfInstance from indexing into an empty list. For example, with
        // values [1, "a"] and strict null, a search for String fails at index 0 and is then
        // answered by the scan with "a".
        if (values.isEmpty()) return null
        return when (strict) {
            null -> nextIfInstance(clazz) ?: values.firstOrNull { clazz.isInstance(it) }
            true -> nextIfInstance(clazz)
            false -> values.firstOrNull { clazz.isInstance(it) }
        }
    }

    override fun toString(): String = "DefinitionParameters${values.toList()}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefinitionParameters) return false

        if (values != other.values) return false
        if (strict != other.strict) return false

        return true
    }

    override fun hashCode(): Int {
        var result = values.hashCode()
        result = 31 * result + (strict?.hashCode() ?: 0)
        return result
    }
}
