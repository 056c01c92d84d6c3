package com.free.vpn.proxy.hotspot.ui.qrpay

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.free.vpn.proxy.hotspot.DispatchLambda
import com.free.vpn.proxy.hotspot.MessageSpec
import com.free.vpn.proxy.hotspot.PipeWriteJob
import com.free.vpn.proxy.hotspot.ui.base.collectStarted
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The QR payment screen (ShowQrDirections: qrLink, payMethod): the QR code of the order's payment
 * link above the link; its messages come from [ShowQrVM] (DispatchLambda kind 24 shows them).
 */
class ShowQrFragment : Fragment() {

    val vm: ShowQrVM by viewModels()

    /** The payment link of the created order. */
    val qrLink: String
        get() = requireArguments().getString("qrLink")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { id = R.id.img_qr })
            addView(TextView(context).apply {
                id = R.id.link
                text = qrLink
                setTextIsSelectable(true)
            })
        }

    /** Draws the link's QR code off the main thread; a link that can't be drawn shows the invalid QR message. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val showMessage = DispatchLambda(this, 24)
        viewLifecycleOwner.collectStarted(vm.event) { showMessage(it) }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            PipeWriteJob().loadQrBitmap(qrLink, this@ShowQrFragment) { showBitmap(this@ShowQrFragment, it) }
        }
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

        /**
         * Shows the link's QR code (DispatchFunction0 kind 24). The code is handed on in the fragment's
         * lifecycleScope, which outlives the view: a code that arrives after the view is gone (the user
         * left the screen) is dropped.
         */
        @JvmStatic
        fun showBitmap(fragment: ShowQrFragment, bitmap: Bitmap) {
            fragment.view?.findViewById<ImageView>(R.id.img_qr)?.setImageBitmap(bitmap)
        }
    }
}
