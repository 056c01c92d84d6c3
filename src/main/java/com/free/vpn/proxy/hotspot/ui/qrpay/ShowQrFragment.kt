package com.free.vpn.proxy.hotspot.ui.qrpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.MessageSpec

/**
 * The QR payment screen (ShowQrDirections: qrLink, payMethod): shows the order's payment link; here
 * with the message display that DispatchLambda kind 24 calls.
 */
class ShowQrFragment : Fragment() {

    /** The payment link of the created order. */
    val qrLink: String
        get() = requireArguments().getString("qrLink")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            text = qrLink
            setTextIsSelectable(true)
        }

    companion object {
        /**
         * Shows the screen's message. Each message's hash is its text resource: MessageResError's
         * messageRes, ResourceMessage's fixed text.
         */
        @JvmStatic
        fun onMessage(fragment: ShowQrFragment, message: MessageSpec) {
            Toast.makeText(fragment.requireContext(), message.hashCode(), Toast.LENGTH_SHORT).show()
        }
    }
}
