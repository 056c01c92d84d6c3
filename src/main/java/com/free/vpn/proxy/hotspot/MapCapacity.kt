package com.free.vpn.proxy.hotspot

/**
 * Initial capacity of a hash set or map that holds the expected number of elements without
 * rehashing at the default load factor of 0.75.
 */
object MapCapacity {
    private const val INT_MAX_POWER_OF_TWO: Int = 1 shl (Int.SIZE_BITS - 2)

    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < INT_MAX_POWER_OF_TWO -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

    fun forSize(size: Int): Int = mapCapacity(size)
}
