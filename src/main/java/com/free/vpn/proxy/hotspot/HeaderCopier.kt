/*
 * Copies each header pair it is called with onto an OkHttp request builder, optionally skipping
 * Content-Length.
 */
package com.free.vpn.proxy.hotspot

import okhttp3.Request

class HeaderCopier(
    val skipContentLength: Boolean,
    val requestBuilder: Request.Builder,
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        if (skipContentLength && key == "Content-Length") return
        requestBuilder.addHeader(key, value)
    }
}
