package com.free.vpn.proxy.hotspot

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase {
    constructor() : super(0)

    @Suppress("UNUSED_PARAMETER")
    constructor(mode: Int) : super(0)

    /**
     * Until is exclusive, and from must be less than until or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextLong2(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)}

    override fun nextInt2(from: Int, until: Int): Int {
        return  ThreadLocalRandom.current().nextInt(from, until)
        }

    /**
     * The value belongs to the calling thread, so it should not be handed to another thread.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()
}
