/*
 * A suspend function object whose constructor picks one of two behaviours. The first emits a fixed
 * value into the FlowCollector it receives over and over, pausing for the interval after each
 * emit, until the coroutine is cancelled. The second takes its argument as a number and writes it
 * as a Long under the stored ConfigEntry's key, through the FlowContext's store.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration

class DelayedEmitCoroutine : suspend (Any?) -> Unit {
    // 0 = emits the value repeatedly, 1 = stores the received number under the settings key
    private val mode: Int
    private val dataManager: FlowContext?
    private val value: Any?
    private val interval: Duration

    constructor(value: Any?, interval: Duration) {
        mode = 0
        dataManager = null
        this.value = value
        this.interval = interval
    }

    constructor(dataManager: FlowContext, key: ConfigEntry) {
        mode = 1
        this.dataManager = dataManager
        value = key
        interval = Duration.ZERO
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val flowCollector = param as FlowCollector<Any?>
                // The loop also ends when emit or delay throws CancellationException, since both
                // suspend cancellably.
                while (coroutineContext.isActive) {
                    flowCollector.emit(value)
                    delay(interval)
                }
            }

            else -> {
                // Any Number is accepted, and toLong truncates fractions, so 2.9 is stored as 2;
                // the store must be a KeyValueRepository or the cast throws.
                val number = (param as Number).toLong()
                (dataManager!!.store as KeyValueRepository).setLong(
                    (value as ConfigEntry).key,
                    number
                )
            }
        }
    }
}
