package com.free.vpn.proxy.hotspot

/** Shared-copies state: whether a copy may still be taken (CopyCounter) and whether any is held. */
interface HotspotContract {
    val isEnabledFlag: Boolean

    fun isActiveState(): Boolean
}
