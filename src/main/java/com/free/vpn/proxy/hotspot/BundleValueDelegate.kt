/*
 * Backs a Boolean property with one key of a Bundle, which is fetched again from bundleProvider on
 * every get and set. A read turns the stored value into text and parses it leniently with Gson. If
 * parsing yields null or throws, the read falls back to defaultValue; a missing key becomes the
 * text "null", which parses to null.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleValueDelegate(val key: String, val defaultValue: Boolean?, val bundleProvider: ReceiverFunction) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        val bundle = bundleProvider.invoke() as Bundle
        var value = defaultValue

        try {
            val valueStr = bundle[key].toString()
            val parsed = GsonBuilder().setLenient().excludeFieldsWithModifiers(Modifier.TRANSIENT).create()
                .fromJson(valueStr, Boolean::class.javaObjectType)
            if (parsed != null) {
                value = parsed
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If defaultValue is null and the entry is missing or cannot be parsed, this throws a
        // NullPointerException.
        return value!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // Read back through getValue, where the stored Boolean's text parses to itself.
        (bundleProvider.invoke() as Bundle).putBoolean(key, value)
    }
}
