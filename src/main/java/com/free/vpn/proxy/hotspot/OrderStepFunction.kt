package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import io.reactivex.Single

/**
 * The order steps of [host], chosen by [kind]. Kind 0 follows the creation of an order
 * (ActivityHost.createOrder): on the main thread it opens the created order's payment through the
 * host's flow launchers (ClxInteropListener), then the result goes on as the single's value. Kind 1
 * is the immediate flow's launcher (ClxInteropListener.retrieveImmediateFlowLauncher): it opens the
 * payment link it is given through the host's result launcher.
 */
class OrderStepFunction(private val host: ActivityHost, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Single.just(value as CreateOrderResult).observeOn(CallbackSchedulers.get()).doOnSuccess { launch(it) }
        else -> {
            (host.resultLauncher as ActivityResultLauncher<String>).launch(value as String)
            Unit
        }
    }

    /**
     * A direct flow opens the link in the pay method's app; any other shows the QR/pay screen. The
     * screens' results (the fragment results the host listens for) are not read further.
     */
    private fun launch(result: CreateOrderResult) {
        val processor = host.orderProcessor
        val callback: (Bundle) -> Unit = {}
        when (result.paymentFlow) {
            PaymentFlow.AlipayDirect, PaymentFlow.WechatDirect -> processor.retrieveImmediateFlowLauncher(callback).invoke(result.data)
            else -> processor.retrieveTrampolineFlowLauncher(result.paymentFlow.id, callback).invoke(result)
        }
    }
}
