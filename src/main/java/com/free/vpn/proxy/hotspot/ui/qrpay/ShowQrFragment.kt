package com.free.vpn.proxy.hotspot.ui.qrpay

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.MessageSpec

/**
 * The QR payment screen (ShowQrDirections: qrLink, payMethod); here with the message display that
 * DispatchLambda kind 24 calls.
 */
class ShowQrFragment : Fragment() {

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
