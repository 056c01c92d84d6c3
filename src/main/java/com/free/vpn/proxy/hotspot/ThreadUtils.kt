package com.free.vpn.proxy.hotspot

import android.os.Handler
import android.os.Looper

/** The main thread: its handler, and a check that the caller runs on it. */
object ThreadUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = handler

    @JvmStatic
    fun checkThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
