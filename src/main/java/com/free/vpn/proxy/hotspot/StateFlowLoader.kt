package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.first

// Kind 0 waits for the first matching state; any other kind loads the recent orders.
class StateFlowLoader(
    val kind: Int,
    val owner: ConnectionManager2,) {
    suspend fun load(): Any? {
        return when (kind) {
            0 -> {
                // Suspends until the flow yields a non-null value, then stops collecting and
                // returns it.
                owner.state.first { it != null }
            }
            else -> {
                val orders = (owner.repository as ProcessingManager).collectRecentOrders()
                // Each recent order is unwrapped in its original order.
                orders.map { it.getOrThrow() }
            }
        }
    }
}
