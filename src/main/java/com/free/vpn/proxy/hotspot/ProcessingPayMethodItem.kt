package com.free.vpn.proxy.hotspot

/**
 * Pairs a pay method with whether it is currently selected.
 */
data class ProcessingPayMethodItem(
    val method: PayMethod2,
    val selected: Boolean
)
