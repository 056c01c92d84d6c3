/*
 * Holds one processing entry as decoded by kotlinx.serialization, with each property bound to its
 * JSON key through @SerialName.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys that are absent or null still decode and
 * readers must handle missing values. Prices and commission are Float, while availability and
 * flows arrive as single strings. split accepts elements of any type through AnySerializer, and it
 * is null when the key is absent.
 */
@Serializable
data class ProcessingDTO(
    @SerialName("_id")
    val _id: String? = null,

    @SerialName("type")
    val type: String? = null,

    @SerialName("enabled")
    val enabled: Boolean? = null,

    @SerialName("fallback")
    val fallback: Boolean? = null,

    @SerialName("trackDatafeed")
    val trackDatafeed: Boolean? = null,

    @SerialName("currency")
    val currency: String? = null,

    @SerialName("commission")
    val commission: Float? = null,


    @SerialName("key")
    val key: String? = null,

    @SerialName("flows")
    val flows: String? = null,

    @SerialName("token")
    val token: String? = null,

    @SerialName("_callbackUrl")
    val _callbackUrl: String? = null,

    @SerialName("host")
    val host: String? = null,

    @SerialName("_createOrderUrl")
    val _createOrderUrl: String? = null,

    @SerialName("_checkOrderUrl")
    val _checkOrderUrl: String? = null,

    @SerialName("weight")
    val weight: Int? = null,

    @SerialName("minPrice")
    val minPrice: Float? = null,

    @SerialName("maxPrice")
    val maxPrice: Float? = null,

    @SerialName("availability")
    val availability: String? = null,

    @SerialName("split")
    val split: List<@Serializable(with = AnySerializer::class) Any?>? = null
)
