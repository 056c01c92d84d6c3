package com.free.vpn.proxy.hotspot

import android.os.Bundle

/**
 * The Bundle argument is ignored; the callback always receives the result captured at
 * construction.
 */
class OnBundleSuccess(
    private val callback: SuccessCallback,
    private val result: CreateOrderResult,
    // Selects one of several merged callbacks; every variant reports success the same way
    private val variant: Int
) : (Bundle) -> Unit {

    override fun invoke(it: Bundle) {
        callback.onSuccess(result)
    }
}
