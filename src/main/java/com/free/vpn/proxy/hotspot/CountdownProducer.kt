/*
 * Counts down from total in steps of interval inside a producer. It sends each remaining amount,
 * waits interval milliseconds between sends, and then cancels the scope with a TimeoutException
 * cause.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

class CountdownProducer(
    private val total: Long,
    private val interval: Long
) {
    suspend fun ProducerScope<Long>.produceCountdown() {
        val remaining = AtomicLong(total)
        while (remaining.get() > 0) {
            val get = remaining.get()
            val l = get - interval
            // getAndSet returns the old value, so with total 2500 and interval 1000 the values
            // sent are 2500, 1500 and 500.
            val value = remaining.getAndSet(l)
            this@produceCountdown.trySend(value)
            delay(interval)
        }
        cancel(CancellationException(null, TimeoutException()))
    }
}
