package com.free.vpn.proxy.hotspot

import android.content.Context

/** The application context that AppServiceContainer hands to what it builds. */
class AppContextHolder(val appContext: Context) {
    val context: Context
        get() = appContext
}
