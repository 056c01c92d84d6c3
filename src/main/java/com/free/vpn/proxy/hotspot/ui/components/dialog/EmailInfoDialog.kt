package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.BindingFactory
import com.free.vpn.proxy.hotspot.EmailInfoDialogClickListener
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.EmailInfoDialogBinding

/**
 * The drawer's e-mail link (layout email_info_dialog): the support address, with buttons to write to
 * it (EmailInfoDialogClickListener kind 0), copy it (kind 1) and close (kind 2).
 */
class EmailInfoDialog : BaseDialogFragment(R.layout.email_info_dialog) {

    private val vb: EmailInfoDialogBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory(1, 25),
        {}
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnWrite.setOnClickListener(EmailInfoDialogClickListener(this, 0))
        vb.btnCopy.setOnClickListener(EmailInfoDialogClickListener(this, 1))
        vb.btnClose.setOnClickListener(EmailInfoDialogClickListener(this, 2))
    }

    companion object {
        /** A mail to the support address, in the mail app the user picks. */
        @JvmStatic
        fun onPrimaryClick(dialog: EmailInfoDialog, view: View) {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + dialog.getString(R.string.support_email)))
            dialog.startActivity(Intent.createChooser(mail, null))
            dialog.dismiss()
        }

        /** The support address to the clipboard. */
        @JvmStatic
        fun onSecondaryClick(dialog: EmailInfoDialog, view: View) {
            NavigationUtils.copyToClipboard(dialog, R.string.support_email)
        }

        @JvmStatic
        fun onTertiaryClick(dialog: EmailInfoDialog, view: View) {
            dialog.dismiss()
        }
    }
}
