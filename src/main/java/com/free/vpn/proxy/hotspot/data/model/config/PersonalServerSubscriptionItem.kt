package com.free.vpn.proxy.hotspot.data.model.config

/** One personal server plan as the config gives it, with its English and Chinese texts. */
data class PersonalServerSubscriptionItem(
    val productIdSuffix: String?,
    val period: String?,
    val amount: Double?,
    val special: Boolean,
    val nameEN: String?,
    val nameCN: String?,
    val subtitleEN: String?,
    val subtitleCN: String?,
    val descriptionEN: String?,
    val descriptionCN: String?,
    val default: Boolean,
)
