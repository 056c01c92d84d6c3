package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogVpnErrorBinding
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.BindingFactory2
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Диалог для отображения ошибок, связанных с VPN подключением
 */
class VpnErrorDialog(
    errorType: VpnErrorType = VpnErrorType.VpnServiceError
) : BaseDialogFragment(R.layout.dialog_vpn_error) {

    // The type lives in the arguments, so a dialog that the system rebuilds shows the same message.
    init {
        arguments = bundleOf("errorType" to errorType)
    }

    private val errorType: VpnErrorType
        get() = requireArguments().getSerializable("errorType") as VpnErrorType

    /**
     * Fixed once at construction as 66% of maxWidth. For example, a maximum of 1000 px gives
     * 660 px.
     */
    override val width: Float = maxWidth * 0.66f

    private val vb: DialogVpnErrorBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory2(1, 27),
        ViewBindingDefaults.emptyCallback
    )

    companion object {
        // Forwards the type as given. Calling the constructor with no argument uses
        // VpnServiceError instead.
        fun newInstance(errorType: VpnErrorType): VpnErrorDialog {
            return VpnErrorDialog(errorType = errorType)
        }

        fun onOkClick(dialog: VpnErrorDialog, view: View) {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FSDialogFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.btnOk.setOnClickListener { onOkClick(this, it) }

        // Устанавливаем сообщение в зависимости от типа ошибки
        val messageId = when (errorType) {
            VpnErrorType.NetworkUnavailable -> R.string.vpn_error_network_unavailable
            VpnErrorType.VpnPermissionDenied -> R.string.vpn_error_permission_required
            VpnErrorType.CascadeConnectionTimeout, VpnErrorType.CascadeServersLimitReached -> R.string.vpn_error_connection_failed
            else -> R.string.vpn_error_generic
        }

        vb.message.setText(messageId)
    }
}
