package com.free.vpn.proxy.hotspot

/** A one-off event of the network settings screen; Shown carries the value it shows. */
sealed interface NetworkSettingsUiEvent {
    data class Shown(val payload: PreferenceValue<*>?) : NetworkSettingsUiEvent
}
