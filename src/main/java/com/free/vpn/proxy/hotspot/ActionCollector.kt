package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value the flow emits to [action]; kinds 0 and 1 collect alike. */
class ActionCollector(val action: (Any?) -> Unit, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
    }
}
