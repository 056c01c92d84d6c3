package com.superior.billing.impl.data.model.processing.v2.engine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A payment engine of lib_engines.json. Holds the request and sign configs of an engine; the engine's
 * own elements (type, steps, pay methods) come with EngineDtoSerializer and the step types it reads.
 */
class EngineDTO {
    /** How a request is signed: all elements optional. */
    data class SignConfigResponse(
        val pattern: String? = null,
        val algorithm: String? = null,
        val signParams: Set<String>? = null,
        val excludeParams: Set<String>? = null,
        val sorted: Boolean? = null,
        val unspecified: Boolean = false,
    ) {
        /** Used by the serializer; absent elements are null (false for unspecified), their defaults. */
        @Suppress("UNUSED_PARAMETER")
        constructor(
            seen1: Int, pattern: String?, algorithm: String?, signParams: Set<String>?, excludeParams: Set<String>?,
            sorted: Boolean?, unspecified: Boolean,
        ) : this(pattern, algorithm, signParams, excludeParams, sorted, unspecified)

        companion object {
            val DEFAULT = SignConfigResponse()

            val childSerializers: Array<Lazy<KSerializer<*>>> = Array(4) {
                lazy(LazyThreadSafetyMode.PUBLICATION) { SetSerializer(String.serializer()) }
            }
        }
    }

    /** The create or check request of an engine: method, extra keys and values, parameters, sign. */
    data class RequestConfigResponse(
        val method: String? = "get",
        val extraKeys: Map<String, String>? = emptyMap(),
        val extraValues: Map<String, String>? = emptyMap(),
        val paramsSet: Set<String>? = null,
        val extraParams: Set<String>? = null,
        val excludeParams: Set<String>? = null,
        val sign: SignConfigResponse? = SignConfigResponse.DEFAULT,
        val headers: Map<String, String>? = null,
    ) {
        /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
        constructor(
            seen1: Int, method: String?, extraKeys: Map<String, String>?, extraValues: Map<String, String>?,
            paramsSet: Set<String>?, extraParams: Set<String>?, excludeParams: Set<String>?,
            sign: SignConfigResponse?, headers: Map<String, String>?,
        ) : this(
            if (seen1 and 1 != 0) method else DEFAULT.method,
            if (seen1 and 2 != 0) extraKeys else DEFAULT.extraKeys,
            if (seen1 and 4 != 0) extraValues else DEFAULT.extraValues,
            paramsSet, extraParams, excludeParams,
            if (seen1 and 64 != 0) sign else DEFAULT.sign,
            headers,
        )

        companion object {
            private val DEFAULT = RequestConfigResponse()

            /** Indices 3 to 5: the parameter sets; 7: the headers. */
            val lazySerializers: Array<Lazy<KSerializer<*>>> = Array(8) { index ->
                lazy(LazyThreadSafetyMode.PUBLICATION) {
                    if (index == 7) MapSerializer(String.serializer(), String.serializer()) else SetSerializer(String.serializer())
                }
            }
        }
    }
}
