/*
 * Sends a request to a path through the given HttpEngine. It packs app identity headers and a
 * separate Authorization header into an EngineRequest, then returns whatever RequestRunner.execute
 * yields.
 */
package com.free.vpn.proxy.hotspot

class AuthorizedApiClient(private val engine: HttpEngine) : ApiClient {
    override suspend fun sendRequest(
        path: String,
        appName: String,
        token: String,
        appVersion: String
    ): Any? {
        val requestHeaders = buildMap {
            put("appName", appName)
            put("appVersion", appVersion)
            put("countryCode", "CN")
            // The timestamp is taken fresh on every call, in epoch milliseconds, and the country
            // code is fixed whatever the caller passes.
            put("timestamp", System.currentTimeMillis().toString())
        }
        val authorizedHeaders = buildMap {
            // The token is put in unchanged, with no scheme prefix added.
            put("Authorization", token)
        }
        val engineRequest = EngineRequest(
            engine = engine,
            url = path,
            requestHeaders,
            authorizedHeaders,
            0
        )
        return RequestRunner.execute(engineRequest)
    }
}
