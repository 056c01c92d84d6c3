/*
 * Growable short buffer. ensureCapacity grows it to the larger of double the current length and
 * the required capacity, and snapshot copies only the first size elements.
 */
package com.free.vpn.proxy.hotspot

class ShortArrayBuilder : BuilderChecks() {


    /**
     * This must be assigned before any override runs, or access throws.
     */
    lateinit var buffer: ShortArray
    var size: Int = 0

    override fun snapshot(): Any = buffer.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            val newSize = buffer.size * 2
            buffer = buffer.copyOf(
                if (requiredCapacity < newSize) {
                    newSize
                } else {
                    requiredCapacity
                }
            )
        }
    }

    override fun size() = size
}
