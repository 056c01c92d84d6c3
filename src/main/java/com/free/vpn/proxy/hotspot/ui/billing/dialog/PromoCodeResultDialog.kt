package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ViewBindingFactory
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogPromoCodeResultBinding

/** The account server's answer to a promo code (dialog_promo_code_result); OK closes it. */
class PromoCodeResultDialog : BaseDialogFragment(R.layout.dialog_promo_code_result) {

    private val vb: DialogPromoCodeResultBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(1, 20), {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.message.text = requireArguments().getString("message")
        vb.btnOk.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(message: String) = PromoCodeResultDialog().apply { arguments = bundleOf("message" to message) }
    }
}
