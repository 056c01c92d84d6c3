package com.free.vpn.proxy.hotspot

/** Sends one request of the payment library's config API, as [AuthorizedApiClient] does. */
interface ApiClient {
    suspend fun sendRequest(path: String, appName: String, token: String, appVersion: String): Any?
}
