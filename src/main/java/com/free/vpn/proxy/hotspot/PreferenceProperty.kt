package com.free.vpn.proxy.hotspot

import kotlin.reflect.KProperty

/**
 * One stored setting of a plain type (boolean, long, string) under a fixed key of the settings
 * store. The property it stands for is passed to each read and write, as a delegate's is.
 */
class PreferenceProperty<T>(
    val key: String,
    private val read: (String) -> T,
    private val write: (String, T) -> Unit,
) {
    fun get(property: KProperty<*>): T = read(key)

    fun set(value: T, property: KProperty<*>) = write(key, value)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get(property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value, property)
}
