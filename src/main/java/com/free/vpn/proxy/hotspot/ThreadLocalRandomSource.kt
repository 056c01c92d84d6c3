/*
 * Provides a Kotlin Random backed by ThreadLocalRandom. The impl getter and both range methods
 * fetch the calling thread's generator on every call, so no Random is held in a field. The
 * file-level suppressions allow extending the internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.free.vpn.proxy.hotspot

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom {
    constructor() : super()

    @Suppress("UNUSED_PARAMETER")
    constructor(mode: Int) : super()

    /**
     * until is exclusive, and ThreadLocalRandom throws IllegalArgumentException unless from is
     * less than until; for example, from 5 and until 5 throws.
     */
    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)}

    override fun nextInt(from: Int, until: Int): Int {
        return  ThreadLocalRandom.current().nextInt(from, until)
        }

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
