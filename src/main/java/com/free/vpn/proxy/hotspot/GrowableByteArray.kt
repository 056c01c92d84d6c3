/*
 * Byte buffer whose live length is size, so snapshots copy only that prefix.
 */
package com.free.vpn.proxy.hotspot

class GrowableByteArray : BuilderChecks() {
    lateinit var data: ByteArray
    var size: Int = 0

    override fun size(): Int = size

    override fun snapshot(): Any = data.copyOf(size)

    override fun ensureCapacity(newCapacity: Int) {
        if (data.size < newCapacity) {
            // Growth is at least twofold: capacity 8 asked for 10 becomes 16, while 8 asked for 20
            // becomes 20.
            val newData = data.copyOf(maxOf(newCapacity, data.size * 2))
            data = newData
        }
    }
}
