package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import com.free.vpn.proxy.hotspot.ConnectionState
import com.lanvenor.vpn.oxy.dot.hot.R

/** The VPN screen's connect button: a tap toggles the connection (VpnFragment). */
class VpnActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseVpnActionButton(context, attrs) {

    /** Shows the state a tap acts on: activated while connecting or connected, in the state's colour. */
    fun setState(state: ConnectionState) {
        isActivated = state != ConnectionState.Idle
        setBackgroundColor(
            context.getColor(
                when (state) {
                    ConnectionState.Idle -> R.color.vpn_button_idle
                    ConnectionState.Connected -> R.color.vpn_button_connected
                    else -> R.color.vpn_button_connecting
                }
            )
        )
    }
}
