package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.order.OrderExtraEntity

/**
 * The payment engine's order, as ProcessingManager creates it (status "NOTPAY", no transaction id
 * yet). The orders table keeps the same fields as an OrderEntity, which adds createdAt.
 */
data class ActionRequest(
    val orderSsid: String,
    val productId: String,
    val productName: String,
    val orderRef: String,
    val transactionId: String?,
    val processingId: String?,
    val originalAmount: Float,
    val processingAmount: Float?,
    val usdAmount: Float?,
    val convertedUsdAmount: Float?,
    val orderExtras: List<OrderExtraEntity>,
    val payMethod: String,
    val status: String,
)
