package com.free.vpn.proxy.hotspot

import android.app.Application

/** Started by AppStartupTask. The first commit names no work for it, so starting it does nothing. */
object AppMonitor {
    fun start(app: Application) = Unit
}
