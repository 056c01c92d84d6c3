package com.free.vpn.proxy.hotspot

public abstract class AbstractOrderConfig(
    public val keysOverrides: Map<*, *>,
    public val valuesOverrides: Map<*, *>,
    public val payMethods: Map<*, *>,
    public val config: EngineStep,
    public val type: FactoryType,
) {
    /**
     * Each call builds a new RawPaymentRequest from this instance's fixed overrides, pay methods,
     * step config and type, plus the per-order arguments. It returns that request's
     * processedParams.
     */
    public fun createOrder(
        order: ActionRequest,
        processing: ProcessingModel,
        appData: ActionContext,
    ): ClientInfo {
        val orderParams = RawPaymentRequest(
            keysOverrides = keysOverrides,
            valuesOverrides = valuesOverrides,
            stepsConfig = config,
            paySystem = type,
            backendProcessingDataV2 = processing,
            additionalParams = order,
            paylogAppDataModel = appData,
            payMethods = payMethods,
        )

        return orderParams.processedParams
    }
}
