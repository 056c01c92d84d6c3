package com.free.vpn.proxy.hotspot

import android.app.Activity
import android.app.Application

/**
 * Knows the app and the activity class to open when a screen must be shown from outside an
 * activity; AppStartupTask sets both at the start.
 */
class ActivityRouter {
    lateinit var application: Application
        private set

    fun init(app: Application) {
        application = app
    }

    companion object {
        val instance: ActivityRouter by lazy { ActivityRouter() }

        var mainActivityClass: Class<out Activity>? = null
    }
}
