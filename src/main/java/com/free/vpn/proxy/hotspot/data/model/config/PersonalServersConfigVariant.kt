package com.free.vpn.proxy.hotspot.data.model.config

/** One variant of the personal servers subscription screen, picked at random by weight. */
data class PersonalServersConfigVariant(
    val id: String?,
    val weight: Int,
)
