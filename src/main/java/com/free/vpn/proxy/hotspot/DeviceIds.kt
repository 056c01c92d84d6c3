package com.free.vpn.proxy.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device's id (ANDROID_ID); "unknown" where the system gives none. */
@SuppressLint("HardwareIds")
fun deviceIdOf(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

/** The id of the drawable named [name] in the app's package; null where there is none. */
@SuppressLint("DiscouragedApi")
fun findResource(context: Context, name: String): Int? =
    context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
