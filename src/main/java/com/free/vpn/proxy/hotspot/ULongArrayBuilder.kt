package com.free.vpn.proxy.hotspot

class ULongArrayBuilder : BuilderChecks() {
    lateinit var values: LongArray
    var size = 0

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun copyValues(): Any {
        // Only the first size entries are copied, so spare capacity never reaches the result.
        return values.copyOf(size).asULongArray()
    }

    // Grows the storage to at least twice its current size.
    override fun reserve(i: Int) {
        if (values.size < i) {
            val attr = values.size * 2
            // With 4 slots, reserve(5) gives 8, reserve(20) gives 20, and reserve(3) changes
            // nothing.
            values = values.copyOf(if (i < attr) attr else i)
        }
    }

    override fun getCount(): Int {
        return size
    }
}
