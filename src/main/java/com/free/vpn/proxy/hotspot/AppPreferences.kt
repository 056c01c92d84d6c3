package com.free.vpn.proxy.hotspot

/** A web page session of the payment engine (WebPageLoader): scripts run in its page. */
interface AppPreferences {
    /** Runs [script] in the page that [request] loaded and gives its text result. */
    suspend fun getValueByJs(script: String, request: ClientInfo): String
}
