package com.free.vpn.proxy.hotspot.data.model.config

/** One variant of the subscription screen; a variant is picked at random by weight. */
data class SubscriptionConfigVariant(
    val id: String?,
    val weight: Int,
    val screenType: SubscriptionScreenType?,
)
