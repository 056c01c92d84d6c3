package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.widget.Toast
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * The promo code entry dialog (dialog_enter_promo_code); here with the request error handling
 * that DispatchLambda kind 11 calls.
 */
class PromoCodeDialog : BaseDialogFragment(R.layout.dialog_enter_promo_code) {

    companion object {
        /** A failed promo code request shows the error and leaves the dialog open for another code. */
        @JvmStatic
        fun handleError(dialog: PromoCodeDialog, throwable: Throwable) {
            val text = throwable.message ?: dialog.getString(R.string.error)
            Toast.makeText(dialog.requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
