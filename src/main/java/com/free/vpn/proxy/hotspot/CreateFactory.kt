package com.free.vpn.proxy.hotspot

/**
 * All overrides are copied from engineModel. Only factoryType is fixed, to Create.
 */
public data class CreateFactory(
    val engineModel: EngineModel,
) : AbstractOrderConfig(
        keysOverride = engineModel.keysOverride,
        valuesOverride = engineModel.valuesOverride,
        payMethodsMapping = engineModel.payMethodsMapping,
        create = engineModel.create,
        factoryType = FactoryType.Create,
    )
