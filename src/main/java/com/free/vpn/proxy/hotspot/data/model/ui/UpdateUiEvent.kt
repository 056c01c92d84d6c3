package com.free.vpn.proxy.hotspot.data.model.ui

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

/** What the app update tells the screens; the VPN screen shows a downloaded update (VpnViewModelCollector). */
sealed class UpdateUiEvent {
    data class UpdateFileAvailable(val config: UpdateConfig) : UpdateUiEvent()
}
