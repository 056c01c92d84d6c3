package com.superior.billing.impl.data.model.processing.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/** One payment processing of lib_processings.json; every element is optional (null when absent). */
data class ProcessingDTO(
    val id: String? = null,
    val type: String? = null,
    val enabled: Boolean? = null,
    val fallback: Boolean? = null,
    val trackDatafeed: Boolean? = null,
    val currency: String? = null,
    val commission: Float? = null,
    val key: String? = null,
    val flows: String? = null,
    val token: String? = null,
    val callbackUrl: String? = null,
    val host: String? = null,
    val createOrderUrl: String? = null,
    val checkOrderUrl: String? = null,
    val weight: Int? = null,
    val minPrice: Float? = null,
    val maxPrice: Float? = null,
    val availability: String? = null,
    val split: List<*>? = null,
) {
    /** Used by the serializer; absent elements keep their null default, so [seen1] adds nothing. */
    constructor(
        seen1: Int, id: String?, type: String?, enabled: Boolean?, fallback: Boolean?, trackDatafeed: Boolean?,
        currency: String?, commission: Float?, key: String?, flows: String?, token: String?, callbackUrl: String?,
        host: String?, createOrderUrl: String?, checkOrderUrl: String?, weight: Int?, minPrice: Float?,
        maxPrice: Float?, availability: String?, split: List<*>?,
    ) : this(id, type, enabled, fallback, trackDatafeed, currency, commission, key, flows, token, callbackUrl, host,
        createOrderUrl, checkOrderUrl, weight, minPrice, maxPrice, availability, split)

    companion object {
        /** Index 18: split, a list of JSON values of any kind. */
        @Suppress("UNCHECKED_CAST")
        val lazyInitializers: Array<Lazy<KSerializer<*>>> = (arrayOfNulls<Lazy<KSerializer<*>>>(18) +
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(JsonElement.serializer()) }) as Array<Lazy<KSerializer<*>>>
    }
}
