package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okio.Timeout

/**
 * A timeout that the watchdog thread watches: [AsyncTimeoutScheduler] queues it in a heap ordered
 * by the time it runs out, and the watchdog calls [timedOut] once that time has passed.
 */
open class TimeoutNode : Timeout() {
    /** Slot in the [queue] heap, -1 while not queued. */
    @JvmField
    var index: Int = -1

    /** The System.nanoTime() value at which this timeout runs out. */
    @JvmField
    var timeoutAt: Long = 0L

    /** 2 once the watchdog has taken it off the queue as timed out. */
    @JvmField
    var state: Int = 0

    fun remainingNanos(now: Long): Long = timeoutAt - now

    /** Runs on the watchdog thread when the time has run out. */
    open fun timedOut() {}

    /** Queues this timeout for the watchdog when it has a timeout or a deadline. */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) return
        lock.withLock {
            check(state == 0) { "Unbalanced enter/exit" }
            state = 1
            AsyncTimeoutScheduler.scheduleTimeout(AsyncTimeoutScheduler, this, timeoutNanos, hasDeadline)
        }
    }

    /** Takes this timeout off the queue; true when it ran out while entered. */
    fun exit(): Boolean = lock.withLock {
        val timedOut = state == 2
        if (state == 1) queue.remove(this)
        state = 0
        timedOut
    }

    fun `access$newTimeoutException`(cause: IOException?): IOException = newTimeoutException(cause)

    protected open fun newTimeoutException(cause: IOException?): IOException =
        InterruptedIOException("timeout").also { if (cause != null) it.initCause(cause) }

    companion object {
        /** Guards the queue; the watchdog waits on [condition] for the head to run out. */
        @JvmField
        val lock: ReentrantLock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** Set while the watchdog runs; the watchdog hands it back after an idle wait to stop. */
        @JvmField
        var idleSentinel: TimeoutNode? = null

        @JvmField
        val queue: TimeoutHeap = TimeoutHeap().also { it.nodes = arrayOfNulls(8) }

        /** How long the watchdog waits with an empty queue before it stops. */
        @JvmField
        val IDLE_TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
    }
}
