package com.free.vpn.proxy.hotspot

import kotlin.reflect.typeOf

/**
 * Attribute key for a ResponseAdapter; the reflected type falls back to null if typeOf throws.
 */
val responseAdapterAttributeKey: AttributeKey2<ResponseAdapter> =
    AttributeKey2(
        "ResponseAdapterAttributeKey",
        AttributeType(
            ResponseAdapter::class,
            try {
                typeOf<ResponseAdapter>()
            } catch (e: Throwable) {
                null
            }
        )
    )

inline fun RequestBuilder.setUrl(
    urlString: String
) {
    url.parseUrl(urlString)
}
