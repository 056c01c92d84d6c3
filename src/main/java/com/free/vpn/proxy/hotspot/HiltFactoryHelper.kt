package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import java.nio.ByteBuffer

object HiltFactoryHelper {
    /** A zeroed buffer of [size] bytes, for writing one value of the settings store. */
    fun allocate(size: Int): Memory = Memory(ByteBuffer.allocate(size))

    /** The bytes a bitmap takes in memory, as the memory cache weighs it. */
    @JvmStatic
    fun byteSize(bitmap: Bitmap): Int = bitmap.allocationByteCount

    class Memory(val buffer: ByteBuffer) {
        fun toByteArray(size: Int): ByteArray = buffer.array().copyOf(size)
    }
}
