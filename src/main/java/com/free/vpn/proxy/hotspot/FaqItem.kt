package com.free.vpn.proxy.hotspot

/**
 * Holds an FAQ model together with its expanded state.
 */
data class FaqItem(
    val model: FaqModel,
    val expanded: Boolean
)
