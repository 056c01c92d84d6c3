package com.free.vpn.proxy.hotspot

/** A SizeResolver that always gives the one size it was made with (coil's RealSizeResolver). */
class FixedSizeResolver(val size: Size2) : SizeResolver {
    override suspend fun size(): Size2 = size

    override fun equals(other: Any?): Boolean = this === other || other is FixedSizeResolver && size == other.size

    override fun hashCode(): Int = size.hashCode()
}
