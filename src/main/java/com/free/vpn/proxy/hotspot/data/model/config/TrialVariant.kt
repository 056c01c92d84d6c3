package com.free.vpn.proxy.hotspot.data.model.config

data class TrialVariant(
    val id: String?,
    val weight: Int,
    val type: TrialType?,
    /** Sent with each analytics event as this variant's test id. */
    val metricParam: String? = null,
    val options: TrialOptions? = null,
)
