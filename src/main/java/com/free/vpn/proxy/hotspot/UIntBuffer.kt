package com.free.vpn.proxy.hotspot

/**
 * A growable buffer of UInt values from which a UIntArray is built.
 */
class UIntBuffer : BuilderChecks() {
    var used = 0

    /**
     * Must be assigned before ensureCapacity or snapshot, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: IntArray

    /**
     * Copies only the first used slots, so later writes to data do not change the result.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    override fun snapshot() = data.copyOf(used).asUIntArray()

    override fun size(): Int = used

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun ensureCapacity(size: Int) {
        // Growth is to the larger of the request and double the current size: capacity 4 asked for
        // 5 becomes 8, asked for 20 becomes 20.
        if (data.size < size) {
            data = data.copyOf(maxOf(size, 2 * data.size))
        }
    }
}
