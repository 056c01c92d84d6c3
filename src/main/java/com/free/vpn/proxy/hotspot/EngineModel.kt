package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.EngineDTO

/** A payment engine as its order steps run it; BrowserConfigRepository.getConfigById builds it from the stored EngineDTO. */
data class EngineModel(
    val type: String,
    val keysOverride: Map<String, String>,
    val valuesOverride: Map<String, String>,
    val createRequest: EngineStep,
    val checkRequest: EngineStep,
    val createSteps: List<CreateStepConfigResponse>,
    val checkSteps: List<CheckStepConfigResponse>,
    val payMethodsMapping: Map<String, String>,
)

/** The request of an engine's create or check step: method, key and value overrides, parameter sets, sign, headers. */
data class EngineStep(
    val method: String?,
    val keyOverrides: Map<String, String>,
    val valueOverrides: Map<String, String>,
    val paramsSet: Set<String>?,
    val extraParams: Set<String>?,
    val excludeParams: Set<String>?,
    val sign: EngineDTO.SignConfigResponse?,
    val requestConfig: Map<String, String>,
) {
    /** This request with what [request] sets put over it; the maps are joined, [request]'s entries winning. */
    fun merge(request: EngineDTO.RequestConfigResponse?): EngineStep = if (request == null) this else EngineStep(
        request.method ?: method,
        keyOverrides + request.extraKeys.orEmpty(),
        valueOverrides + request.extraValues.orEmpty(),
        request.paramsSet ?: paramsSet,
        request.extraParams ?: extraParams,
        request.excludeParams ?: excludeParams,
        request.sign ?: sign,
        requestConfig + request.headers.orEmpty(),
    )

    companion object {
        /** A create request's defaults, those of EngineDTO.RequestConfigResponse: a GET with the default sign. */
        val DEFAULT = EngineStep("get", emptyMap(), emptyMap(), null, null, null, EngineDTO.SignConfigResponse.DEFAULT, emptyMap())

        /** A check request's defaults: nothing set. */
        val EMPTY = EngineStep(null, emptyMap(), emptyMap(), null, null, null, null, emptyMap())
    }
}
