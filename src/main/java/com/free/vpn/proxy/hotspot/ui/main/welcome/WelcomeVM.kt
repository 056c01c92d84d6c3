package com.free.vpn.proxy.hotspot.ui.main.welcome

import com.free.vpn.proxy.hotspot.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.ConfigFactoryReference
import com.free.vpn.proxy.hotspot.PipelineCoroutine
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.ui.base.StateViewModel
import kotlin.random.Random
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The welcome screen's counters, as the screen shows them. */
data class WelcomeState(
    val allUsersCount: Int = 0,
    var rightNowConnected: Int = 0,
    val freeServersSpeed: Float? = null,
    val paidServersSpeed: Float? = null,
)

/** Welcome screen; updateWelcomeCounters moves both counters by a small random step. */
class WelcomeVM(
    val settingsStore: SettingsStore3,
    val analytics: AnalyticsTracker
) : StateViewModel<WelcomeState>({ ConfigFactoryReference.INSTANCE() as WelcomeState }) {

    var allUsersCount: Int
        get() = viewState.value.allUsersCount
        set(value) = updateState { it.copy(allUsersCount = value) }

    var rightNowConnected: Int
        get() = viewState.value.rightNowConnected
        set(value) = updateState { it.copy(rightNowConnected = value) }

    init {
        // The counters move on each tick (PipelineCoroutine kind 9, once a second) while the screen lives.
        @Suppress("UNCHECKED_CAST")
        flow(PipelineCoroutine(2, 9, null) as suspend FlowCollector<Long>.() -> Unit)
            .onEach { updateWelcomeCounters }
            .launchIn(viewModelScope)
    }
}

/* =========  WelcomeVM  ========= */

val WelcomeVM.updateWelcomeCounters: Unit
   get() {
      // This adds between 0 and 4, since the upper bound is exclusive.
      allUsersCount += Random.nextInt(0, 5)
      // The bound is exclusive, so this adds between -1 and 2, and the count can drop.
      rightNowConnected += Random.nextInt(-1, 3)
      updateState { it.copy() }
   }
