package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.Gson

/**
 * Objects kept in shared preferences as Gson JSON; with encoded the JSON is stored Base64-encoded.
 * A missing or unreadable value gives the default.
 */
fun SharedPreferences.getPrefsObject(type: Class<*>, default: Any?, key: String, encoded: Boolean): Any? {
    val stored = getString(key, null) ?: return default
    return try {
        val json = if (encoded) String(Base64.decode(stored, Base64.DEFAULT)) else stored
        Gson().fromJson(json, type) ?: default
    } catch (e: Exception) {
        default
    }
}

fun SharedPreferences.putPrefsObject(type: Class<*>, value: Any?, key: String, encoded: Boolean) {
    if (value == null) {
        edit().remove(key).apply()
        return
    }
    val json = Gson().toJson(value, type)
    edit().putString(key, if (encoded) Base64.encodeToString(json.toByteArray(), Base64.DEFAULT) else json).apply()
}

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
