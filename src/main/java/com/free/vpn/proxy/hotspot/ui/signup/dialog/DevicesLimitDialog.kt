package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogDevicesLimitBinding
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * The url is shown as plain text. Only the accept button runs onGoClicked. Both live only in this
 * instance, so a copy that the system recreates from saved state closes at once.
 */
class DevicesLimitDialog(
    private val url: String = "",
    private val onGoClicked: () -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_devices_limit) {

    private val vb by viewBinding(DialogDevicesLimitBinding::bind)

    override val width: Float = 300.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    // Non-cancelable, as in DeviceExistsDialog, so the user leaves through Accept or Cancel.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vb) {
            link.text = url
            btnAccept.setOnClickListener { onGoClick() }
            btnCancel.setOnClickListener { onCancelClick() }
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    // The callback runs before dismissal. Cancel dismisses without calling it.
    private fun onGoClick() {
        onGoClicked()
        dismiss()
    }
}
