package com.free.vpn.proxy.hotspot

import kotlinx.serialization.SerializationException

object SerializerUtil {
    /** Throws a SerializationException with [message]. */
    fun fail(message: String?): Nothing = throw SerializationException(message)
}
