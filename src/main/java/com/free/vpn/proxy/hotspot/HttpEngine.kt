package com.free.vpn.proxy.hotspot

import io.ktor.client.HttpClient

/** Holds the ktor client through which the payment library's API clients send their requests. */
interface HttpEngine {
    val client: HttpClient
}
