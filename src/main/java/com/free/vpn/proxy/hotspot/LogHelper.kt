package com.free.vpn.proxy.hotspot

import android.util.Log

/** Writes the payment engine's log lines, tagged with their category. */
object LogHelper {
    fun log(category: LogCategory, message: String) {
        Log.d(category.name, message)
    }
}
