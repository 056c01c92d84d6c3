package com.free.vpn.proxy.hotspot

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
     * The params the request sends: the step's paramsSet, else a create request's signed params
     * or a check request's token params, with extraParams added and excludeParams taken out.
     */
    public val params: Set<String> =
        (config.paramsSet ?: if (type == FactoryType.Create) PaymentParams2.signedParamNames else PaymentParams2.tokenParamNames) +
            config.extraParams.orEmpty() - config.excludeParams.orEmpty()
    /**
     * The step's sign, its unset parts taken as md5 over the sorted params with the token appended;
     * null for an unsigned step.
     */
    internal val signConfig: SignConfig2? = config.sign?.let {
        SignConfig2(it.pattern ?: "{sign_string}{token}", it.algorithm ?: "md5", it.signParams, it.excludeParams.orEmpty(), it.sorted ?: true)
    }
    /**
     * The method is chosen once at construction. An unknown value throws IllegalStateException.
     */
    public val request: ClientInfo = when (config.method) {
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
            QueryRequest(
                getUrl(),
                buildRequestFields(),
                config.requestConfig,
            )
        }

        else -> error("Unknown request method: ${config.method}")
    }

    override fun additionalResolvers(): Map<String, (String) -> Any?> {
        // Without a sign config, no signing functions are offered.
        val signVersion = signConfig ?: return emptyMap()
        return mapOf(
            "sign_type" to DispatchLambda(signVersion, 4),
            "sign" to DispatchLambda(this, 5),
        )
    }

    public fun getUrl(): String {
        // Ordinal 0 (Create) uses the create order URL and 1 (Check) the check order URL.
        val url = when (type.ordinal) {
            0 -> processing.createOrderUrl.orEmpty()
            1 -> processing.checkOrderUrl.orEmpty()
            else -> throw NoWhenBranchMatchedException()
        }
        return TemplateStrings.fill(url, "api_domain" to appData.apiDomain)
    }

    /**
     * Only keys listed in params are sent. A key with no value mapping resolves from an empty
     * string, and if two names resolve alike, the last one wins.
     */
    public fun buildRequestFields(): Map<String, String> =
        keyMappings
            .filter { params.contains(it.key) }
            .map { (key, value) ->
                renderTemplate(value) to renderTemplate(valueMappings[key].orEmpty())
            }
            .toMap()
}
