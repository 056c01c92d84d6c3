/*
 * Builds an order configuration of type Create, taking its key and value overrides, payment-method
 * mapping and request config from one EngineModel.
 */
package com.free.vpn.proxy.hotspot

public data class CreateFactory(
    val engineModel: EngineModel,
) : AbstractOrderConfig(
        keysOverrides = engineModel.keysOverride,
        valuesOverrides = engineModel.valuesOverride,
        payMethods = engineModel.payMethodsMapping,
        config = engineModel.createRequest,
        type = FactoryType.Create,
    )
