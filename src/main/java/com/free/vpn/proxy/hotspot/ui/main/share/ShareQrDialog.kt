/*
 * Shows a QR code for a link kept in the dialog's arguments. On view creation it shows a progress
 * indicator and starts the encoding on the dialog's own IO coroutine scope, and the close button
 * dismisses it. Jobs still running on that scope are cancelled when the view is destroyed, so the
 * scope outlives each view and can be reused.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ShareQrDialogBinding
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.emptyViewBindingCallback
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

internal class ShareQrDialog(
    link: String = "",
) : BaseDialogFragment(R.layout.share_qr_dialog) {

    // The link lives in the arguments, so a dialog that the system rebuilds draws the same code.
    init {
        arguments = bundleOf("link" to link)
    }

    /**
     * Reads the argument on each access and gives an empty string when it is missing.
     */
    val link: String
        get() = requireArguments().getString("link").orEmpty()

    override val width: Float = dp(320)
    private val vb: ShareQrDialogBinding by viewBinding(ShareQrDialogBinding::bind, emptyViewBindingCallback)
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    private fun generateQrCode() {
        with(vb) {
            progress.visibility = View.VISIBLE
            // The code is encoded on the IO scope (case 17), and case 16 shows it on Main and hides
            // the progress.
            scope.launch(block = MultiCaseSuspendLambda(this@ShareQrDialog, this, null, 17) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // The dialog has no title bar, and a tap outside it does not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            btnClose.setOnClickListener { dismissDialog(this@ShareQrDialog, it) }
        }
        // A fresh code is generated each time a view is created, after the close button is wired.
        generateQrCode()
    }

    override fun onDestroyView() {
        // Cancels an encoding job still running before the view goes away, so its result is not
        // shown on a view that no longer exists.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    companion object {
        fun dismissDialog(dialog: ShareQrDialog, view: View) {
            dialog.dismiss()
        }
    }
}
