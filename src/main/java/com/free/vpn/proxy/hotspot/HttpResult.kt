package com.free.vpn.proxy.hotspot

/** Status code and body text of an answered HTTP request. */
class HttpResult(val code: Int, val body: String) {
    val isSuccess: Boolean get() = code in 200..299
}
