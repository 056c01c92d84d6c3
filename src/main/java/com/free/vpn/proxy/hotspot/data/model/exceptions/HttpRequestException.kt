package com.free.vpn.proxy.hotspot.data.model.exceptions

import java.io.IOException

/** A request that got an answer outside 200..299: the HTTP status code and its message. */
class HttpRequestException(val code: Int, message: String) : IOException("HTTP $code: $message")
