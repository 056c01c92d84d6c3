package com.free.vpn.proxy.hotspot

/** A pool of reusable arrays for the image loader's streams and decoders. */
interface BytePool {
    /** An array of [arrayClass] with at least [size] elements, pooled or new. */
    fun requestRefCountedByteArray(arrayClass: Class<*>, size: Int): Any

    /** Hands [array] back to the pool. */
    fun release(array: Any)
}
