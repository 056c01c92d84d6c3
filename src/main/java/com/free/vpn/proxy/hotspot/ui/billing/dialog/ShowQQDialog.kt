/*
 * Shows a dialog that back press and outside touches cannot dismiss, with a close button and a
 * copy button. ShowQqClickListener instances of kind 0 and 1 route the clicks to the companion's
 * onCloseClick and onCopyClick, which act on the dialog passed in. The copy path hands the
 * qq_group_number string resource to NavigationUtils.copyToClipboard and leaves the dialog open,
 * so closing goes through btnClose.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogShowQqBinding
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.ShowQqClickListener
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class ShowQQDialog : BaseDialogFragment(R.layout.dialog_show_qq) {
    /**
     * Binds through requireView(), which throws when the fragment has no view, so vb can be read
     * only while the view exists.
     */
    private val vb by ViewBindingDelegates.viewBinding(
        this,
        { fragment: ShowQQDialog -> DialogShowQqBinding.bind(fragment.requireView()) },
        ViewBindingDefaults.EMPTY_CALLBACK
    )
    private lateinit var clipManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the newly built Dialog and set again in onViewCreated, so the dialog stays
            // non-cancelable once its view is attached.
            setCancelable(false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        vb.btnClose.setOnClickListener(ShowQqClickListener(this, 0))
        vb.copyButton.setOnClickListener(ShowQqClickListener(this, 1))
    }

    companion object {
        /** ShowQqClickListener kind 0. */
        @JvmStatic
        fun onCloseClick(dialog: ShowQQDialog, view: View) { dialog.dismiss() }

        /** ShowQqClickListener's other kinds. */
        @JvmStatic
        fun onCopyClick(dialog: ShowQQDialog, view: View) {
            NavigationUtils.copyToClipboard(dialog,R.string.qq_group_number)
        }
    }
}
