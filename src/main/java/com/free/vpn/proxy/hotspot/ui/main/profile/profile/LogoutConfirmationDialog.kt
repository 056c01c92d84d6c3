package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.os.Bundle
import android.view.View
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogLogoutConfirmationBinding

/** Asks before logging out (layout dialog_logout_confirmation): OK runs [onConfirm], both buttons close it. */
class LogoutConfirmationDialog(
    private val onConfirm: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_logout_confirmation) {

    private val vb: DialogLogoutConfirmationBinding by ViewBindingDelegates.viewBinding(
        this,
        DialogLogoutConfirmationBinding::bind
    )

    // [onConfirm] lives only in this instance, so a copy that the system rebuilds on rotation closes at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnOk.setOnClickListener {
            dismiss()
            onConfirm()
        }
        vb.btnCancel.setOnClickListener { dismiss() }
    }
}
