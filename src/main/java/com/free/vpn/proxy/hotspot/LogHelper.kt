package com.free.vpn.proxy.hotspot

import android.util.Log

/** Writes the payment engine's log lines, tagged with their category. */
object LogHelper {
    /** The stored key of the log category that the engine's classes observe. */
    const val LOG_CATEGORY = "log_category"

    fun log(category: LogCategory, message: String) {
        Log.d(category.name, message)
    }
}
