package com.free.vpn.proxy.hotspot.ui.qrpay

import android.view.View
import androidx.navigation.fragment.findNavController

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentQrTutorialBinding
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

/** The QR payment tutorial: a page that a tap anywhere closes. */
class QrTutorialFragment : ToolbarFragment(R.layout.fragment_qr_tutorial) {

    private val vb: FragmentQrTutorialBinding by viewBinding(FragmentQrTutorialBinding::bind, ViewBindingDefaults.emptyCallback)

    override fun setUpViews() {
        vb.root.setOnClickListener { onTutorialViewClick(this, it) }
    }

    companion object {
        /**
         * The tutorial's click (ClickDispatcher2 kind 16). The layout and callers show no other
         * action, so the click only goes back to the previous screen.
         */
        fun onTutorialViewClick(fragment: QrTutorialFragment, view: View) {
            fragment.findNavController().popBackStack()
        }
    }
}
