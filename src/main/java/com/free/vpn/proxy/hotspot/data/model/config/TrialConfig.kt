package com.free.vpn.proxy.hotspot.data.model.config

/** The trial variants of the app config; one is picked by weight. */
data class TrialConfig(
    val variants: List<TrialVariant>?,
)
