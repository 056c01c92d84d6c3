package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * The invitation with the account's invite code (ShareFragment): shows its text, with the invite link
 * (the app config's invite_link, the code at its end), and hands it to [onShareClick] or [onCopyClick],
 * or the link to [onQrClick] to show it as a QR code; each closes the dialog.
 */
class ShareCodeDialog(
    private val inviteCode: Long? = null,
    private val onShareClick: (String) -> Unit = {},
    private val onCopyClick: (String) -> Unit = {},
    private val onQrClick: (String) -> Unit = {},
) : BaseDialogFragment(R.layout.dialog_share_code) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system without its code and handlers: close it.
        if (inviteCode == null) {
            dismiss()
            return
        }
        val link = AppPrefs.prefs.getString("invite_link", "").orEmpty() + inviteCode
        val invitationText = getString(R.string.invitation_text, inviteCode.toString()) + "\n" + link
        view.requireViewById<TextView>(R.id.invitation_text).text = invitationText
        view.requireViewById<View>(R.id.btn_share).setOnClickListener {
            dismiss()
            onShareClick(invitationText)
        }
        view.requireViewById<View>(R.id.btn_copy).setOnClickListener {
            dismiss()
            onCopyClick(invitationText)
        }
        view.requireViewById<View>(R.id.btn_qr).setOnClickListener {
            dismiss()
            onQrClick(link)
        }
    }
}
