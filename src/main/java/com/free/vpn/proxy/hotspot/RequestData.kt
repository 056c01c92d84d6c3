package com.free.vpn.proxy.hotspot

import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlinx.coroutines.CoroutineScope

/** A sent request as its call reports it: method, URL, headers and attributes, in the call's context. */
interface RequestData : CoroutineScope {
    val method: HttpMethod
    val url: Url
    val headers: Headers
    val attributes: Attributes
}
