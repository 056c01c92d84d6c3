package com.free.vpn.proxy.hotspot

import android.content.Context

/** The payment library's app utilities (its Sentinel): the application context it reads packages from. */
class ContextSentinel(val context: Context) : Sentinel {
    /** The package that installed the app, "" when none is recorded. */
    @Suppress("DEPRECATION")
    fun fetchSource(): String =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull().orEmpty()
}
