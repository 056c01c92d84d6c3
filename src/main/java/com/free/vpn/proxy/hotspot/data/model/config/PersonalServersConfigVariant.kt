package com.free.vpn.proxy.hotspot.data.model.config

/** One variant of the personal servers subscription screen, picked at random by weight. */
data class PersonalServersConfigVariant(
    val id: String?,
    val weight: Int,
    /** The plans the variant's screen offers (SubscriptionVM's personal server items). */
    val items: List<PersonalServerSubscriptionItem>? = null,
)
