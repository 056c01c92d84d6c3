package com.free.vpn.proxy.hotspot

import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey

/** Attribute keys that a request carries to its engine. */
object ClientAttributeKeys {
    /** The engine capabilities set on a request (HttpTimeout's config, for one), by capability. */
    val ATTRIBUTE_KEYS: AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>> = AttributeKey("EngineCapabilities")
}
