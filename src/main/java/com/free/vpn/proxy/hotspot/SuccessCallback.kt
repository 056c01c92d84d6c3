package com.free.vpn.proxy.hotspot

/** Told of the created order whose pay flow answered (OnBundleSuccess, the pay activity's result callback). */
interface SuccessCallback {
    fun onSuccess(result: CreateOrderResult)
}
