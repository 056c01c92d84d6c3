/*
 * Keeps a min-heap of pending timeouts, ordered by timeoutAt, in TimeoutNode.queue, with slot 1 as
 * the head. scheduleTimeout starts a daemon watchdog thread once, then sets the node's expiry and
 * inserts it. takeNextTimeout waits on TimeoutNode.condition until the head is due, then removes
 * and returns it.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeUnit

public object AsyncTimeoutScheduler {
    
    @JvmStatic
    public fun scheduleTimeout(scheduler: AsyncTimeoutScheduler, node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
        if (TimeoutNode.idleSentinel == null) {
            TimeoutNode.idleSentinel = TimeoutNode()
            val thread: Thread = WatchdogThread("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }
        val nanoTime = System.nanoTime()
        // With both a timeout and a deadline, the earlier one wins: a 5 s timeout and a deadline 3
        // s away give timeoutAt = now + 3 s. Having neither throws AssertionError.
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = nanoTime + timeoutNanos
        } else if (hasDeadline) {
            node.timeoutAt = node.deadlineNanoTime()
        } else {
            throw AssertionError()
        }
        val queue = TimeoutNode.queue
        val size = queue.size + 1
        queue.size = size
        val nodes = queue.nodes
        // The heap is 1-based, so slots 1..size must fit. When size reaches the array length, for
        // example 8 of 8, the array doubles to 16 before siftUp writes slot size.
        if (size == nodes.size) {
            val grown = arrayOfNulls<TimeoutNode>(size * 2)
            nodes.copyInto(grown)
            queue.nodes = grown
        }
        queue.siftUp(node, size)
        // Only a new head changes how long the waiter should sleep, so only then is it woken.
        if (node.index == 1) {
            TimeoutNode.condition.signal()
        }
    }

    @JvmStatic
    @Throws(InterruptedException::class)
    public fun takeNextTimeout(): TimeoutNode? {
        val node = TimeoutNode.queue.nodes[1]
        // An empty heap waits one idle period. The sentinel is returned only if the heap is still
        // empty and the full period has elapsed; otherwise null is returned.
        if (node == null) {
            val nanoTime = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            if (TimeoutNode.queue.nodes[1] == null && System.nanoTime() - nanoTime >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return TimeoutNode.idleSentinel
            }
            return null
        }
        val waitNanos = node.remainingNanos(System.nanoTime())
        // A head that is not yet due is waited for and null is returned, because the wait may end
        // early when a new head is signalled.
        if (waitNanos > 0) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }
        TimeoutNode.queue.remove(node)
        node.state = 2
        return node
    }
}
