package com.free.vpn.proxy.hotspot

/** The settings screen's first state: no apps loaded yet, every switch off. */
object SettingsInitialState {
    val initialState: () -> SettingsViewState = { SettingsViewState(excludedApps = emptyList()) }
}
