/*
 * Pairs a non-blank name with a Ktor TypeInfo; constructing it with a blank name throws
 * IllegalArgumentException.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.util.reflect.TypeInfo

data class AttributeKey2(
    val name: String,
    val type: TypeInfo
) {
    init {
        require(name.isNotBlank()) {
            "Name can't be blank"
        }
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
