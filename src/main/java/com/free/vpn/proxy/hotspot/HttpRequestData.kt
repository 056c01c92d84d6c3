package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlinx.coroutines.Job

class HttpRequestData(
    /**
     * Target url.
     */
    val url: Url,

    /**
     * HTTP method.
     */
    val method: HttpMethod,

    /**
     * Headers to send.
     */
    val headers: Headers,

    /**
     * Request body.
     */
    val body: OutgoingContent,

    /**
     * Request call [Job].
     */
    val executionContext: Job,

    /**
     * Request attributes.
     */
    val attributes: Attributes
) {
    /**
     * Computed once at construction. It is empty when ATTRIBUTE_KEYS is absent.
     */
    val attributeKeys: Set<*> = attributes.getOrNull(ClientAttributeKeys.ATTRIBUTE_KEYS)?.keys ?: kotlin.collections.emptySet<Any>()

    /**
     * Returns null when either the attribute map or the custom key is missing.
     */
    fun getCustomAttribute(): Any? = attributes.getOrNull(ClientAttributeKeys.ATTRIBUTE_KEYS)?.get(HttpTimeoutCapability)

    /**
     * Headers and body are left out of the text.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
