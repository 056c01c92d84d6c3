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
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class ShowQQDialog : BaseDialogFragment(R.layout.dialog_show_qq) {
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
            setCancelable(false)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        vb.btnClose.setOnClickListener { dismiss() }
        vb.copyButton.setOnClickListener {
            NavigationUtils.copyToClipboard(this,R.string.qq_group_number)
        }
    }
}
