package com.free.vpn.proxy.hotspot.data.model.config

/** A trial variant's options: its length in minutes and whether it keeps to the trial servers. */
data class TrialOptions(
    val trialDurationMinutes: Int? = null,
    val useTrialServersOnly: Boolean? = null,
)
