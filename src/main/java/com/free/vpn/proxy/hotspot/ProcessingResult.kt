package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep.HttpStepResponseKeys
import kotlinx.serialization.json.JsonPrimitive

/**
 * A processing's answer to an order check (CheckOrderUseCase), read under the engine's check [keys]:
 * the order is paid when the answer's code and its status meet their conditions.
 */
class ProcessingResult(
    val order: ActionRequest,
    val context: ActionContext,
    val processing: ProcessingModel,
    val payMethods: Map<*, *>,
    val data: OrderResponseV2,
    val keys: HttpStepResponseKeys,
) : OrderCheckResult {
    fun isSuccessful(): Boolean = keys.code == null || keys.codeSuccess.matches(data.text(keys.code))

    override fun message(): String = data.text(keys.message).orEmpty()

    fun tradeState(): String = data.text(keys.status).orEmpty()

    fun transactionId(): String = data.text(keys.transactionId).orEmpty()

    fun details(): String = data.fields.toString()

    override fun status(): OrderStatus =
        if (isSuccessful() && keys.statusSuccess.matches(tradeState())) OrderStatus.SUCCESS else OrderStatus.NOTPAY

    override fun body(): String = details()

    override fun request(): String = order.orderRef
}

/** The answer's value under [key] as text; null when absent. */
internal fun OrderResponseV2.text(key: String?): String? =
    key?.let { fields[it] }?.let { if (it is JsonPrimitive) it.content else it.toString() }
