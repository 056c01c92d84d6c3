package com.free.vpn.proxy.hotspot

class ULongArrayBuilder : BuilderChecks() {
    lateinit var values: LongArray
    var size = 0

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun snapshot(): Any {
        // Only the first size entries are copied, so spare capacity never reaches the result.
        return values.copyOf(size).asULongArray()
    }

    // Grows the storage to at least twice its current size.
    override fun ensureCapacity(i: Int) {
        if (values.size < i) {
            val attr = values.size * 2
            // With 4 slots, ensureCapacity(5) gives 8, ensureCapacity(20) gives 20, and ensureCapacity(3) changes
            // nothing.
            values = values.copyOf(if (i < attr) attr else i)
        }
    }

    override fun size(): Int {
        return size
    }
}
