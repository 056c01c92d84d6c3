package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of [upstream], each mapped by [kind]; [target] is the owner a kind reads from.
 * Kind 9 (the toolbar) maps a subscription status to whether it is active.
 */
class MappedFlow(
    private val upstream: Flow<*>,
    private val target: Any?,
    private val kind: Int,
) : Flow<Any?> {

    constructor(upstream: Flow<*>, kind: Int) : this(upstream, null, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        9 -> (value as SubscriptionStatus).isActive
        else -> value
    }
}
