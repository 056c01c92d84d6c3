package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

/**
 * One stored object (a config, a record, a URL list) under a fixed key of the settings store,
 * kept as JSON. When nothing is stored, both [get] and [getOrDefault] give the default the
 * preference was made with (null for most). Setting null deletes the key.
 */
class DataRequest<T>(
    val key: String,
    private val read: (String) -> T?,
    private val write: (String, T?) -> Unit,
    private val defaultValue: () -> T?,
) {
    fun get(property: KProperty<*>): T? = read(key) ?: defaultValue()

    fun getOrDefault(property: KProperty<*>): T = get(property) as T

    fun set(value: T?, property: KProperty<*>) = write(key, value)
}
