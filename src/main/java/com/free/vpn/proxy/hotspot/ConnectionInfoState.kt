package com.free.vpn.proxy.hotspot

/** A connection info list's state: its items (ItemsPropertyRef) and whether it is on (ConfigDefaults kinds 11, 12). */
data class ConnectionInfoState(
    val items: List<Any?> = emptyList(),
    val isEnabled: Boolean = false,
)
