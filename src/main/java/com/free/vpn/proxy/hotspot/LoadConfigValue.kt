package com.free.vpn.proxy.hotspot

suspend fun <T> FlowContext.loadConfigValue(
    key: ConfigEntry,
    fallback: T
): T {
    // A missing key, which fails at !!, a parse failure or a null result all return fallback.
    return runCatching {
        JsonConverter.decode(store.getString(key.key)!!, key.type) as T
    }.getOrNull() ?: fallback
}
