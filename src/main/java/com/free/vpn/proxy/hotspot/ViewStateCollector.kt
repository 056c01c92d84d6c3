package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for VipScreenState.isVipScreen whose get reads the value directly, without
 * reflection.
 */
class ViewStateCollector(c: Class<*>, s: String, s1: String, i: Int) :
    PropertyReference1Impl(c, s, s1, i) {
    companion object {
        @JvmField
        val vipScreenProperty = ViewStateCollector(
            VipScreenState::class.java,
            "isVipScreen",
            "isVipScreen()Z",
            0
        )
    }

    override fun get(obj: Any): Any? {
        return (obj as VipScreenState).isVipScreen
    }
}
