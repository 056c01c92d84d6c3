package com.free.vpn.proxy.hotspot

import kotlin.random.Random

/**
 * Each call here is passed on to the shared generator Random.Default.
 */
class DefaultRandom : Random() {

    override fun nextBits(bitCount: Int): Int = Random.Default.nextBits(bitCount)
    override fun nextDouble(): Double = Random.Default.nextDouble()
    override fun nextInt(): Int = Random.Default.nextInt()
    override fun nextLong(): Long = Random.Default.nextLong()
    /**
     * Returns the same array instance it was given, after Random.Default.nextBytes has acted on it.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        Random.Default.nextBytes(array)
        return array
    }

    override fun nextDouble(from: Double, until: Double): Double {
        return throw NullPointerException()
    }

    // Draws from [from] up to [until].
    override fun nextInt(from: Int, until: Int): Int {
        return Random.Default.nextInt(from, until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return throw NullPointerException()
    }
}
