package com.free.vpn.proxy.hotspot

import java.nio.ByteBuffer

object HiltFactoryHelper {
    /** A zeroed buffer of [size] bytes, for writing one value of the settings store. */
    fun allocate(size: Int): Memory = Memory(ByteBuffer.allocate(size))

    class Memory(val buffer: ByteBuffer) {
        fun toByteArray(size: Int): ByteArray = buffer.array().copyOf(size)
    }
}
