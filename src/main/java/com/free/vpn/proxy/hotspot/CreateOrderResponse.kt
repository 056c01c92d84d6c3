package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep.HttpStepResponseKeys

/**
 * A processing's answer to an order creation (CreateOrderUseCase), read under the engine's create
 * step [keys]: created when its code meets the step's condition, the payment link under one of
 * the step's payment URL keys.
 */
class CreateOrderResponse(
    val order: ActionRequest,
    val context: ActionContext,
    val processing: ProcessingModel,
    val payMethods: Map<*, *>,
    val data: OrderResponseV2,
    val keys: HttpStepResponseKeys,
) {
    fun isSuccess(): Boolean = keys.code == null || keys.payload.matches(data.text(keys.code))

    /** The payment link; throws when the answer carries none. */
    val url: String
        get() = keys.paymentUrl.firstNotNullOfOrNull { data.text(it) } ?: error("No payment url in the response")

    fun message(): String = data.text(keys.message).orEmpty()

    fun details(): String = data.fields.toString()
}
