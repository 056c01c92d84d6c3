package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import com.free.vpn.proxy.hotspot.ConnectionState

/** The VPN screen's connect button: a tap toggles the connection (VpnFragment). */
class VpnActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseVpnActionButton(context, attrs) {

    /** Shows the state a tap acts on: activated while connecting or connected. */
    fun setState(state: ConnectionState) {
        isActivated = state != ConnectionState.Idle
    }
}
