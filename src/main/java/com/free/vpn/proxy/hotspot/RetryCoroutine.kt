package com.free.vpn.proxy.hotspot

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Tries each processing in list order to create an order; the first created order is stored as
 * NOTPAY, becomes the active order, and its create result (the payment link) is returned. When every
 * processing fails, the last failure is returned.
 */
internal suspend fun ProcessingManager.RetryCoroutine(
    list: List<ProcessingModel>,
    sessionId: String,
    request: OrderRequest,
): Result<CreateOrderResult> {
    var result: Result<CreateOrderResult> = Result.failure(IllegalStateException("No processing to create the order"))
    for (processing in list) {
        result = try {
            val config = appDataResolver.loadConfig()
            val order = buildNotPayResult(sessionId, request, processing)
            val created = resolver.loadProcessing(processing.type).createOrder(order, processing, config)
            orderDS.upsert(order.toOrderEntity())
            // The order that retryingFetch checks when the user comes back from paying.
            preferences.write("active_order_id", order.orderRef)
            logCreateResult(AppScopes.defaultValue, order.orderRef, processing.flow, created.data)
            Result.success(created)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogHelper.log(AppScopes.defaultValue, "CreateFailed: processing=${processing.id}; error=$e")
            Result.failure(e)
        }
        if (result.isSuccess) return result
    }
    return result
}

/** The order as a row of the orders table (the reverse of OrderEntity.toActionRequest). */
private fun ActionRequest.toOrderEntity() = OrderEntity(
    orderRef, orderSsid, productId, productName, originalAmount, processingAmount, usdAmount,
    convertedUsdAmount, status, transactionId ?: "", processingId ?: "", System.currentTimeMillis(),
    payMethod, Json.encodeToString(ListSerializer(OrderExtraEntitySerializer), orderExtras),
)
