package com.free.vpn.proxy.hotspot.data.model.config

data class WelcomeTrialVariant(
    val id: String?,
    val weight: Int,
    val enabled: Boolean?,
)
