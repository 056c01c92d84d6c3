package com.free.vpn.proxy.hotspot

import kotlin.concurrent.withLock

/** Times out the queued [TimeoutNode]s as their time passes; stops after an idle wait. */
class WatchdogThread(name: String) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                val node = TimeoutNode.lock.withLock {
                    val next = AsyncTimeoutScheduler.takeNextTimeout()
                    // The sentinel comes back only after an idle wait with an empty queue.
                    if (next != null && next === TimeoutNode.idleSentinel) {
                        TimeoutNode.idleSentinel = null
                        return
                    }
                    next
                }
                node?.timedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
