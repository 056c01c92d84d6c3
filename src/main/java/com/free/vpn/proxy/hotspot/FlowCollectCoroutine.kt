package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow

/** Collects [flow] with a kind 0 collector that hands values to [action]. */
internal suspend fun collectKind0(flow: Flow<Any?>, action: (Any?) -> Unit) {
    // Only the kind argument differs. Both functions suspend until flow completes.
    flow.collect(ActionCollector(action, 0))
}

/** Collects [flow] with a kind 1 collector that hands values to [action]. */
internal suspend fun collectKind1(flow: Flow<Any?>, action: (Any?) -> Unit) {
    flow.collect(ActionCollector(action, 1))
}
