package com.free.vpn.proxy.hotspot

/**
 * Each call here is passed on to the shared generator in ie0.d.
 */
class he0 : ie0() {

    override fun a(bitCount: Int): Int = ie0.d.a(bitCount)
    override fun c(): Double = ie0.d.e.nextDouble()
    override fun e(): Int = ie0.d.e.nextInt()
    override fun g(): Long = ie0.d.e.nextLong()
    /**
     * Returns the same array instance it was given, after ie0.d.b has acted on it.
     */
    override fun b(array: ByteArray): ByteArray {
        ie0.d.b(array)
        return array
    }

    override fun d(from: Double, until: Double): Double {
        return throw NullPointerException()
    }

    // Always draws from 0 up to [until]; [from] is not used.
    override fun f(from: Int, until: Int): Int {
        return ie0.d.f(0, until)
    }

    override fun h(from: Long, until: Long): Long {
        return throw NullPointerException()
    }
}
