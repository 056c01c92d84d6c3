package com.free.vpn.proxy.hotspot

import io.ktor.util.logging.KtorSimpleLogger

/** The logger of the HTTP client's call validation (its request and response error handlers). */
object LoggerHolder {
    val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpCallValidator")
}
