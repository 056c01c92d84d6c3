package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.OrderProcType

/** One variant of the subscription screen; a variant is picked at random by weight. */
data class SubscriptionConfigVariant(
    val id: String?,
    val weight: Int,
    val screenType: SubscriptionScreenType?,
    /** The plans the variant's screen offers, in the order shown (SubscriptionVM's items). */
    val items: List<Item>? = null,
    /** How the variant shows its prices; yuan when missing. */
    val currency: CurrencyConfig? = null,
) {
    /** One plan of the variant, as SubscriptionItemVM shows it. */
    data class Item(
        val productId: String,
        val productName: String,
        val price: Float,
        val discountPercent: Float?,
        val isVip: Boolean,
        val isLifetime: Boolean,
        val preferredProcessingTypes: List<OrderProcType>?,
        val t1: SectionText?,
        val t2: SectionText?,
        val sub1: SectionText?,
        val sub2: SectionText?,
        val tail: SectionText?,
        val section2Bias: Float?,
        val specialOfferLabel: LabelText?,
        val default: Boolean,
        val itemBgScheme: ItemBackgroundScheme?,
    )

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
