/*
 * Gives kotlinx.serialization a nullable view of an existing descriptor, so that "Foo" becomes
 * "Foo?". The element names are collected once, at construction, and returned by cachedNames().
 * Equality and hash follow the wrapped descriptor, so two wrappers of equal descriptors are equal.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

// Delegates to the original descriptor, reporting it as nullable under a "?"-suffixed name.
@OptIn(SealedSerializationApi::class)
class NullableSerialDescriptor(
    val original: SerialDescriptor
) : SerialDescriptor by original, CachedElementNames {

    override val isNullable: Boolean get() = true

    val nullableName = original.serialName + "?"

    val elementNames: Set<String> = NavigationUtils.cachedSerialNames(original)

    override val serialName: String get() = nullableName

    override fun cachedNames(): Set<String> = elementNames

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false

        return original == other.original
    }

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}
