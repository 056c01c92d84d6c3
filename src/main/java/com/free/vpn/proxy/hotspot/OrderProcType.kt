package com.free.vpn.proxy.hotspot

/** A processing type (as [ProcessingModel.type] names it) that a subscription item prefers for its orders. */
data class OrderProcType(val type: String)
