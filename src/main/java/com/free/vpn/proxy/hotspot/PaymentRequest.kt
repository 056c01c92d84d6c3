package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.StateFlow

public class PaymentRequest(
    keysOverrides: Map<String, String>,
    valuesOverrides: Map<String, String>,
    public val config: EngineStep,
    public val type: FactoryType,
    processing: ProcessingModel,
    order: ActionRequest,
    appData: ActionContext,
    payMethods: Map<String, String>,
) : PaymentRequestBase(
    order,
    appData,
    processing,
    payMethods,
) {
    /**
     * Later maps win: config overrides beat keysOverrides, which beat the aliasMap defaults. Both
     * maps must stay above `request`, whose initializer reads them.
     */
    public val keyMappings: Map<String, String> = PaymentParams2.aliasMap + keysOverrides + config.keyOverrides
    public val valueMappings: Map<String, String> = PaymentParams2.placeholderMap + valuesOverrides + config.valueOverrides
    /**
     * The method is chosen once at construction. An unknown value throws IllegalStateException.
     */
    public val request: PaymentHttpRequest = when (config.method) {
        "json" -> {
            OrderRequest2(
                getUrl(),
                buildRequestFields(),
                config.requestConfig,
            )
        }

        "get" -> {
            OrderRequestV2Get(
                getUrl(),
                buildRequestFields(),
                config.requestConfig,
            )
        }

        "urlencoded" -> {
            UrlEncodedOrderRequest(
                getUrl(),
                buildRequestFields(),
                config.requestConfig,
            )
        }

        else -> error("Unknown request method: ${config.method}")
    }

    override fun getTemplateFunctions(): Map<String, Any> {
        // Without a signType, no signing functions are offered.
        val signVersion = config.signType ?: return emptyMap()
        return mapOf(
            "sign_type" to DispatchLambda(signVersion, 4),
            "sign" to DispatchLambda(this, 5),
        )
    }

    public fun getUrl(): String {
        // Ordinal 0 uses paymentUrl and 1 uses statusUrl; any other value throws.
        val url = when (type.ordinal) {
            0 -> processing.createOrderUrl.orEmpty()
            1 -> processing.checkOrderUrl.orEmpty()
            else -> throw NoWhenBranchMatchedException()
        }
        val urlConfig: StateFlow<*> = ConfigUrls.state
        return TemplateStrings.fill(url, "api_domain" to appData.apiDomain)
    }

    /**
     * Only keys listed in fieldKeys are sent. A key with no value mapping resolves from an empty
     * string, and if two names resolve alike, the last one wins.
     */
    public fun buildRequestFields(): Map<String, String> =
        keyMappings
            .filter { config.fieldKeys.contains(it.key) }
            .map { (key, value) ->
                renderTemplate(value) to renderTemplate(valueMappings[key].orEmpty())
            }
            .toMap()
}
