package com.free.vpn.proxy.hotspot

public abstract class AbstractOrderConfig(
    public val keysOverrides: Map<String, String>,
    public val valuesOverrides: Map<String, String>,
    public val payMethods: Map<String, String>,
    public val config: EngineStep,
    public val type: FactoryType,
) {
    /**
     * Each call builds a new PaymentRequest from this instance's fixed overrides, pay methods,
     * step config and type, plus the per-order arguments. It returns that request's
     * request.
     */
    public fun createOrder(
        order: ActionRequest,
        processing: ProcessingModel,
        appData: ActionContext,
    ): ClientInfo {
        val orderParams = PaymentRequest(
            keysOverrides = keysOverrides,
            valuesOverrides = valuesOverrides,
            config = config,
            type = type,
            processing = processing,
            order = order,
            appData = appData,
            payMethods = payMethods,
        )

        return orderParams.request
    }
}
