package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Hands a payment screen's result to the callback that the payment library registered with
 * [host]: kind 0 takes the QR screen's result ("show_qr_result_key"), kind 1 the redirect
 * payment's ("rc_pay_result_key").
 */
class FragmentResultCallback(
    private val kind: Int,
    private val host: ActivityHost,
    private val fragment: Fragment,
) : (String, Bundle) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(requestKey: String, result: Bundle) {
        (host.resultCallback as ((Bundle) -> Unit)?)?.invoke(result)
    }
}
