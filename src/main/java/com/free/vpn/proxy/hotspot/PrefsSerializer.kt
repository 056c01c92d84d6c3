package com.free.vpn.proxy.hotspot

import android.content.SharedPreferences
import com.google.gson.Gson

/** Reads objects stored as JSON in shared preferences. */
object PrefsSerializer {
    /**
     * The object stored as JSON under [key], read as [type]; [default] where none is stored or,
     * with [defaultOnError], where the stored JSON can't be read.
     */
    fun getObject(prefs: SharedPreferences, type: Class<*>, default: Any?, key: String, defaultOnError: Boolean): Any? {
        val json = prefs.getString(key, null) ?: return default
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            if (!defaultOnError) throw e
            AppLog.e(e)
            default
        }
    }
}
