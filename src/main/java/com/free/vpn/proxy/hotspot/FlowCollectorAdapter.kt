/*
 * Collects flow values in one of two modes. Mode 0 searches: when the predicate accepts a value,
 * it sets the shared flag and cancels the scope, which stops collection. Mode 1 decodes each
 * string into the config entry's type and passes it on, falling back to a default.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class FlowCollectorAdapter private constructor(
    private val mode: Int,
    private val delegate: Any,
    private val state: Any?,
    private val scope: Any
) : FlowCollector<Any?> {

    constructor(
        predicate: (Any?) -> Boolean,
        found: Ref.BooleanRef,
        scope: CoroutineScope
    ) : this(0, predicate, found, scope)

    constructor(
        collector: FlowCollector<Any?>,
        source: ConfigSource,
        fallback: Any?,
        key: ConfigEntry
    ) : this(1, collector, fallback, key)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> if ((delegate as (Any?) -> Boolean)(value)) {
                (state as Ref.BooleanRef).element = true
                (scope as CoroutineScope).cancel()
            }

            else -> {
                val text = value as String?
                (delegate as FlowCollector<Any?>).emit(
                    runCatching {
                        // A null string fails at !!, and a decode error fails inside runCatching;
                        // either way the fallback is emitted instead.
                        JsonConverter.decode(text!!, (scope as ConfigEntry).type)
                    }.getOrNull() ?: state
                )
            }
        }
    }
}
