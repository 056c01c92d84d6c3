package com.free.vpn.proxy.hotspot

import android.os.Handler
import android.util.Log

/**
 * Refreshes a token on [handler] by posting [refreshRunnable]; after a failure the next attempt
 * waits [refreshDelaySeconds] (ClxInteropListener.onFailure sets it and [nextRefreshTimeMillis]).
 */
class TokenRefresher(@JvmField val handler: Handler, @JvmField val refreshRunnable: Runnable) {
    @JvmField var refreshDelaySeconds: Long = 0L
    @JvmField var nextRefreshTimeMillis: Long = 0L

    /** Verbose messages under the refresher's tag. */
    class Logger(private val tag: String) {
        fun v(message: String) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message)
            }
        }
    }

    companion object {
        @JvmField val logger = Logger("TokenRefresher")
    }
}
