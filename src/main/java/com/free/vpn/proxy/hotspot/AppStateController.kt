package com.free.vpn.proxy.hotspot

import android.os.Handler
import android.os.Looper

/**
 * A value bound to a lifecycle (a fragment's view binding) that is released when its owner is
 * destroyed; [AppLifecycleObserver] posts [release] to [handler].
 */
interface AppStateController {
    fun release()

    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }
}
