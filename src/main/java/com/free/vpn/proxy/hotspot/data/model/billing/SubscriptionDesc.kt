package com.free.vpn.proxy.hotspot.data.model.billing

/**
 * The subscription products the app knows by id, with the months and days each one runs; the
 * sandbox registers the week products. A product shorter than a month counts as one month.
 */
enum class SubscriptionDesc(val prodId: String, val monthCount: Int, val daysCount: Int) {
    Week("week", 1, 7),
    WeekVip("week_vip", 1, 7);

    companion object {
        /** The product with [prodId], or null for a product the app does not know. */
        fun byProdId(prodId: String): SubscriptionDesc? = entries.firstOrNull { it.prodId == prodId }
    }
}
