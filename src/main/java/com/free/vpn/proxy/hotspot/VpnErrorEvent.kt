package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType

/** VpnVM's one-off event for a connection error; the screen state stays as it is. */
data class VpnErrorEvent(val type: VpnErrorType) : UpdateEvent2
