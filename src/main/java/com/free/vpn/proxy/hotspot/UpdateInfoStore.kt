package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.SharedPreferences

/** Preferences of the self-update: waiting_update, update_ver_code and the last notification time. */
object UpdateInfoStore {
    lateinit var updateInfoPrefs: SharedPreferences
        private set

    fun init(context: Context) {
        updateInfoPrefs = context.getSharedPreferences("update_info", Context.MODE_PRIVATE)
    }
}
