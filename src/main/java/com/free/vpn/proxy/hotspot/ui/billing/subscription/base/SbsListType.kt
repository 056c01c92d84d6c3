package com.free.vpn.proxy.hotspot.ui.billing.subscription.base

/** Which list the subscription screens show, in the order of their tabs (general_tab, vip_tab). */
enum class SbsListType {
    GENERAL,
    VIP,
}
