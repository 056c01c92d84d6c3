package com.free.vpn.proxy.hotspot.ui.qrpay

import com.free.vpn.proxy.hotspot.MessageSpec
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel

/** View model of the QR payment screen: the messages the screen shows ([MessageSpec]). */
class ShowQrVM : StateAndEventsViewModel<Unit, MessageSpec>({ })
