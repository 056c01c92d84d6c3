package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** A screen state of pay methods and servers, as ConfigTransform kinds 3 and 4 replace them. */
data class ProxySettingsState(
    val methods: List<ProcessingPayMethodItem> = emptyList(),
    val servers: List<Server> = emptyList(),
)
