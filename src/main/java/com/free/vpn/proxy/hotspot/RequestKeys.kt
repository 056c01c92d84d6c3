package com.free.vpn.proxy.hotspot

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.typeInfo

/** Attribute keys of the HTTP client's requests. */
object RequestKeys {
    /** Whether a response outside 2xx fails the call: the key the client's response validation reads. */
    val flagKey = AttributeKey<Boolean>("ExpectSuccessAttributeKey", typeInfo<Boolean>())
}
