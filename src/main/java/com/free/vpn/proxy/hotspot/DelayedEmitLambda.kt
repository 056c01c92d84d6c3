/*
 * For each incoming value, emits into the collector everything from a flow built by
 * DelayedEmitCoroutine with that value and the delay as a Duration.
 */
package com.free.vpn.proxy.hotspot

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class DelayedEmitLambda(val delayMillis: Long) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(
            flow(
                DelayedEmitCoroutine(value, delayMillis.milliseconds)
            )
        )
    }
}
