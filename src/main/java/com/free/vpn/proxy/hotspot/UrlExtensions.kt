/*
 * Declares an attribute key typed to ResponseAdapter and a request-builder helper that sets the
 * URL from a string.
 */
@file:OptIn(InternalAPI::class)

package com.free.vpn.proxy.hotspot

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.ResponseAdapter
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.typeOf

/**
 * If typeOf fails, the key's TypeInfo keeps only the class.
 */
val responseAdapterAttributeKey: AttributeKey2 =
    AttributeKey2(
        "ResponseAdapterAttributeKey",
        TypeInfo(
            ResponseAdapter::class,
            try {
                typeOf<ResponseAdapter>()
            } catch (e: Throwable) {
                null
            }
        )
    )

inline fun HttpRequestBuilder.setUrl(
    urlString: String
) {
    // takeFrom parses the string and overwrites the builder's existing URL parts with the parsed
    // ones.
    url.takeFrom(urlString)
}
