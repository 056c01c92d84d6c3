package com.free.vpn.proxy.hotspot

import io.ktor.util.logging.KtorSimpleLogger

/** The logger of the HTTP client's default request and response body transforms. */
object TransformLogger {
    val logger = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}
