package com.free.vpn.proxy.hotspot

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** This install's id: a random UUID made on first use and kept in the app's install info. */
fun Context.getInstallationId(): String {
    val prefs = AppInfoPrefs.prefs(this)
    return prefs.getString("installation_id", null) ?: UUID.randomUUID().toString().also {
        prefs.edit().putString("installation_id", it).apply()
    }
}

/** When the app was first installed, in milliseconds. */
fun Context.getInstallTime(): Long = packageManager.getPackageInfo(packageName, 0).firstInstallTime

fun formatTimestamp(timeMillis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

fun Context.isTvDevice(): Boolean =
    (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

/** Tablets: the smallest screen side is 600 dp or more. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
