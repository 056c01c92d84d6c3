package com.free.vpn.proxy.hotspot

internal class DoubleArrayBuilder : BuilderChecks() {
    lateinit var values: DoubleArray

    var size = 0

    override fun size() = size

    /**
     * Returns the current contents of the builder as an array.
     */
    override fun snapshot(): DoubleArray {
        return values.copyOf(size)
    }

    /**
     * Resizes the current storage to contain at least the [requestedSize] elements.
     */
    override fun ensureCapacity(requestedSize: Int) {
        if (values.size < requestedSize) {
            // Grows to at least twice the current length, which keeps repeated appends cheap. For
            // example, length 10 with a request for 11 grows to 20.
            values = values.copyOf(requestedSize.coerceAtLeast(values.size * 2))
        }
    }
}
