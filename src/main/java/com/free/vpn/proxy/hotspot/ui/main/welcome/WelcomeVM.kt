package com.free.vpn.proxy.hotspot.ui.main.welcome

import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.ConfigFactoryReference
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.ui.base.StateViewModel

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
}
