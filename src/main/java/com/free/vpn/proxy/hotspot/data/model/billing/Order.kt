package com.free.vpn.proxy.hotspot.data.model.billing

/**
 * A subscription purchase as payment processing takes it (ActivityHost.createOrder), kept as the
 * pending order (SettingsStore3.pendingOrder) until it is paid: the product and its amounts, the
 * discount, the days left and base subscription of an upgrade, the billing logic and the order's
 * reference, set after construction.
 */
data class Order(
    val productId: String,
    val productName: String,
    val originalAmount: Float,
    val currency: String?,
    val amount2: Float?,
    val isDiscount: Boolean,
    val daysLeft: Int?,
    val baseSubscriptionId: String?,
    val logic: String,
    val promoCode: String?,
) {
    var orderRef: String? = null
}
