/*
 * Holds one processing entry in which id, key, token, the flags, weight and commission are
 * required, while currency, the URLs and the price bounds may be null.
 */
package com.free.vpn.proxy.hotspot

data class ProcessingModel(
    val id: String,
    val enabled: Boolean,
    val flow: PaymentFlow,
    val type: String,
    val currency: String?,
    val availability: List<String>,
    val key: String,
    val token: String,
    val callbackUrl: String?,
    val createOrderUrl: String?,
    val checkOrderUrl: String?,
    val fallback: Boolean,
    val trackDatafeed: Boolean,
    val weight: Int,
    val commission: Float,
    val minPrice: Float?,
    val maxPrice: Float?
)
