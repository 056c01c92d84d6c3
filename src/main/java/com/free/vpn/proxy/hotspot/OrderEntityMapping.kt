package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.order.OrderExtraEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A stored order (a row of the orders table) as the payment engine's order; extras are kept as a JSON list. */
@Suppress("UNCHECKED_CAST")
fun OrderEntity.toActionRequest(): ActionRequest = ActionRequest(
    ssid, productId, productName, orderId, transactionId, processing,
    originalAmount, processingAmount, usdAmount, convertedUsdAmount,
    Json.decodeFromString(ListSerializer(OrderExtraEntitySerializer), orderExtras) as List<OrderExtraEntity>,
    payMethod, status
)

/** The flow the order is paid with: ProcessingManager stores the processing's flow name as payMethod. */
fun ActionRequest.flow(): PaymentFlow = PaymentFlow.valueOf(payMethod)
