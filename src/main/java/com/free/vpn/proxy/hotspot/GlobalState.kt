package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide state that each NewBaseActivity follows (MultiTaskCoroutine kind 8). */
object GlobalState {
    val scope = CoroutineScope(SupervisorJob())

    val state = MutableStateFlow<Snapshot?>(null)

    /** One published state; activities hear of it only when its statement changes. */
    data class Snapshot(val statement: String)
}
