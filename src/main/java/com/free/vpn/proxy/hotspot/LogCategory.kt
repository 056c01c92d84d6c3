package com.free.vpn.proxy.hotspot

/** What a payment-engine log line is about: the default, or a request to a processing (req). */
enum class LogCategory {
    Default,
    req,
}
