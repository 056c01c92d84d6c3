package com.free.vpn.proxy.hotspot

import kotlin.reflect.typeOf

data class OrderRequestV2Get(
    override val url: String,
    val params: Map<String, String>,
    override val headers: Map<String, String>
) : OrderRequest {

    /**
     * A GET request has an empty body here, never null.
     */
    override val body: String?
        get() = ""

    /**
     * Only params go into this JSON; url and headers are not included.
     */
    override fun getParamsJson(): String {
        val type = typeOf<Map<String, String>>()
        return JsonHelper.encode(params, type)
    }

    override val isMultipart: Boolean
        get() = false

    /**
     * url, params and headers play no part here; only the three arguments reach createOrderRecord.
     */
    override fun buildRequest(
        email: String,
        amount: String,
        paymentMethod: PaymentFlow
    ): CreateOrderResult {
        return createOrderRecord(email, amount, paymentMethod)
    }

}
