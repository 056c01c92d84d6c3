/*
 * Growable unsigned byte buffer: count marks the used bytes, and snapshot copies out exactly that
 * many.
 */
package com.free.vpn.proxy.hotspot

@OptIn(ExperimentalUnsignedTypes::class)
class UByteArrayBuilder : BuilderChecks() {
    @JvmField
    var count = 0
    var buffer: UByteArray = UByteArray(0)

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Grow to at least double the current size
            val newCap = maxOf(buffer.size * 2, minCapacity)
            // copyOf keeps the existing bytes and zero-fills the new tail.
            buffer = buffer.copyOf(newCap)
        }
    }

    override fun snapshot(): Any = buffer.copyOf(count)
    override fun size(): Int {
        return count
    }
}
