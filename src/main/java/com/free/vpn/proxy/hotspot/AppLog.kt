package com.free.vpn.proxy.hotspot

import android.util.Log

/** The app's own log lines: warnings and caught errors. */
object AppLog {
    private const val TAG = "AppLog"

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
