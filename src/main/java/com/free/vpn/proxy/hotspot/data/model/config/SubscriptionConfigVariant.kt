package com.free.vpn.proxy.hotspot.data.model.config

/** One variant of the subscription screen; a variant is picked at random by weight. */
data class SubscriptionConfigVariant(
    val id: String?,
    val weight: Int,
    val screenType: SubscriptionScreenType?,
) {
    /** How a variant shows prices: the currency [sign] and a price template ("%s" the amount) by country code. */
    data class CurrencyConfig(
        val sign: String,
        val text: Map<String, String>,
    ) {
        companion object {
            /** Yuan, the currency orders default to. */
            val default = CurrencyConfig("¥", mapOf("en" to "¥%s"))
        }
    }
}
