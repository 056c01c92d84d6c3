/*
 * Shows a stored UI error as a dialog that cannot be closed by the back key or by cancelling. The
 * error is read from AppPrefs once, when the fragment object is built. A null error makes onCreate
 * dismiss at once. Otherwise onViewCreated fills in the message and, when a usable link is
 * present, reveals an action button whose click goes through openLink to open the URL.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogErrorBinding
import com.free.vpn.proxy.hotspot.data.model.config.UiError
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.viewBinding

class ErrorDialog : BaseDialogFragment(R.layout.dialog_error), DialogInterface.OnKeyListener {
    private val vb: DialogErrorBinding by viewBinding(DialogErrorBinding::bind)

    override val width: Number = maxWidth - 40.dp

    /**
     * Read when the object is constructed, not in onCreate, so this instance keeps the value it
     * saw then even if the stored error changes later.
     */
    val error = AppPrefs.getUiError()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (error == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnKeyListener(this)
            // Turns off the fragment's own cancelling on back press and outside touch; the key
            // listener set just above also swallows every key.
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        error?.let { err ->
            vb.description.text = err.message

            // The action button is shown only when both a link and its button label are present
            val link = err.link?.let { if (it.isBlank()) null else it }
            
            if (link != null && err.linkButton?.isBlank() == false) {
                vb.btnAction.visibility = View.VISIBLE
                vb.btnAction.text = err.linkButton ?: "OK"
                vb.btnAction.setOnClickListener { openLink(this, err, it) }
            }
        }
    }

    // Consumes every key event so the dialog cannot be closed with the back key
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    companion object {
        /** The link button's click (ClickRouter kind 8). */
        fun openLink(dialog: ErrorDialog, err: UiError, view: View) = with(dialog) {
            // The click is only wired when the link is non-blank, so a real link reaches openUrl
            // here.
            requireContext().openUrl(err.link.orEmpty())
        }
    }
}
