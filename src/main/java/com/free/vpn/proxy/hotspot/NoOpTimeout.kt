/*
 * okio Timeout whose setters return it unchanged and whose throwIfReached never throws, so timeout
 * and deadline settings are ignored.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeUnit
import okio.Timeout

/** A timeout that does nothing. */
class NoOpTimeout : Timeout() {
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this
    override fun throwIfReached() { }
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this
}
