package com.free.vpn.proxy.hotspot

/** Points the tutorial's accent at the view described by [info]. */
data class AccentInfoAction(val info: AccentInfo) : MainAction2
