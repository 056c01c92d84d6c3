package com.free.vpn.proxy.hotspot.data.model.config

/** The welcome trial variants of the app config; one is picked by weight. */
data class WelcomeTrialConfig(
    val variants: List<WelcomeTrialVariant>?,
)
