package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for PaymentConfig.isVipScreen (SubscriptionVM's view state) whose get reads the value directly, without
 * reflection.
 */
class ViewStateCollector(c: Class<*>, s: String, s1: String, i: Int) :
    PropertyReference1Impl(c, s, s1, i) {
    companion object {
        @JvmField
        val vipScreenProperty = ViewStateCollector(
            PaymentConfig::class.java,
            "isVipScreen",
            "isVipScreen()Z",
            0
        )
    }

    override fun get(obj: Any?): Any? {
        return (obj as PaymentConfig).isVipScreen
    }
}
