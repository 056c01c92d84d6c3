package com.free.vpn.proxy.hotspot

/** String store of the payment library: the loaded config and the base URL that served it. */
interface Preferences2 {
    suspend fun write(key: String, value: String)

    /** The stored value, or null when [key] was never written. */
    suspend fun read(key: String): String?
}
