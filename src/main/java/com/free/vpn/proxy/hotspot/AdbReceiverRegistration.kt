package com.free.vpn.proxy.hotspot

import android.app.Application

/** Called by AppStartupTask. The first commit names no receiver for it, so it registers none. */
object AdbReceiverRegistration {
    fun register(app: Application) = Unit
}
