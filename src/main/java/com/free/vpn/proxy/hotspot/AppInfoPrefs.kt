package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.SharedPreferences

/** What the app knows about its own install: the version it was installed with. */
object AppInfoPrefs {
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_info", Context.MODE_PRIVATE)

    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
