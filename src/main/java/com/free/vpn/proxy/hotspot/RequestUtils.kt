package com.free.vpn.proxy.hotspot

import java.util.UUID

/** Request helpers of the payment engine. */
object RequestUtils {
    /** A fresh order reference: 16 random hex digits, so two calls give different ids. */
    fun generateShortId(): String = UUID.randomUUID().toString().replace("-", "").take(16)
}
