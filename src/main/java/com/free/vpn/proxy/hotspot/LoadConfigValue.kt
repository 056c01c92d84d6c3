package com.free.vpn.proxy.hotspot

suspend fun <T> FlowContext.loadConfigValue(
    key: ConfigKey<T>,
    fallback: T
): T {
    // A missing key, which fails at !!, a parse failure or a null result all return fallback.
    return runCatching {
        store.getString(key.key)!!.deserialize<T>(key.type)
    }.getOrNull() ?: fallback
}
