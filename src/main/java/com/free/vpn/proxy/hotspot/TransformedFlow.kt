package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of upstream by kind; kind 8 turns a subscriber count into "has subscribers", kind 19
 * a settings record into its text (null when absent or of another type).
 */
class TransformedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { collector.emit(transform(it)) }
    }

    private fun transform(value: Any?): Any? = when (kind) {
        8 -> (value as Int) > 0
        19 -> (value as KeyValueRecord?)?.takeIf { it.type == 5L }?.let { String(it.value) }
        else -> throw IllegalArgumentException("TransformedFlow kind $kind")
    }
}
