package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultLauncher
import io.reactivex.Single

/**
 * The order steps of [host], chosen by [kind]. Kind 0 follows the creation of an order
 * (ActivityHost.createOrder): the created order's result goes on as the single's value. Kind 1
 * is the immediate flow's launcher (ClxInteropListener.retrieveImmediateFlowLauncher): it opens the
 * payment link it is given through the host's result launcher.
 */
class OrderStepFunction(private val host: ActivityHost, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Single.just(value!!)
        else -> {
            (host.resultLauncher as ActivityResultLauncher<String>).launch(value as String)
            Unit
        }
    }
}
