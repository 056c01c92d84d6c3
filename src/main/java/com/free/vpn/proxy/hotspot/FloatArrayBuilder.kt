package com.free.vpn.proxy.hotspot

class FloatArrayBuilder : BuilderChecks() {
    lateinit var buffer: FloatArray
    var position: Int = 0

    override fun size(): Int = position

    /**
     * Copies only the first position elements, not spare capacity.
     */
    override fun snapshot(): Any = buffer.copyOf(position)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double, so repeated appends stay cheap.
            buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
        }
    }
}
