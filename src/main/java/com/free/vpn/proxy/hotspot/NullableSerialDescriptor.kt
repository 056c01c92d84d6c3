package com.free.vpn.proxy.hotspot

// Delegates to the original descriptor, reporting it as nullable under a "?"-suffixed name.
class NullableSerialDescriptor(
    val original: SerialTypeDescriptor
) : SerialTypeDescriptor by original, CachedElementNames {

    /**
     * This wrapper always reports nullable, whatever the wrapped descriptor says.
     */
    override fun isNullable(): Boolean = true

    val nullableName = original.serialName() + "?"

    val elementNames: Set<String> = NavigationUtils.cachedSerialNames(original)

    override fun serialName(): String = nullableName

    override fun cachedNames(): Set<String> = elementNames

    /**
     * Equality depends only on the wrapped descriptor. The hash is scaled by 31, so it usually
     * differs from the original's hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false

        return original == other.original
    }

    override fun hashCode(): Int = original.hashCode() * 31

    override fun toString(): String = "$original?"
}
