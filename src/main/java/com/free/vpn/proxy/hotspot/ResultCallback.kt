package com.free.vpn.proxy.hotspot

/**
 * Callback of the support SDK's asynchronous calls: one of the two is called once with the result.
 */
abstract class ResultCallback {
    abstract fun onSuccess(value: Any?)

    abstract fun onError(error: ApiError)
}
