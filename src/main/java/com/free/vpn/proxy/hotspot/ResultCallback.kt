package com.free.vpn.proxy.hotspot

import android.app.Application

/**
 * Callback of the support SDK's asynchronous calls: one of the two is called once with the result.
 */
abstract class ResultCallback {
    abstract fun onSuccess(value: Any?)

    abstract fun onError(error: ApiError)

    companion object {
        /** The start's first stage (AppInitializer 0). The first commit names no work for it, so it does nothing. */
        fun setup(application: Application) = Unit
    }
}
