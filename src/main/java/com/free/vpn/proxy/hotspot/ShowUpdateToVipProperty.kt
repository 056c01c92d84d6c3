package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to FragmentViewState.showUpdateToVip. Any other receiver type throws on get.
 */
class ShowUpdateToVipProperty(c: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(c, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as FragmentViewState).showUpdateToVip

    companion object {
        @JvmField
        val instance = ShowUpdateToVipProperty(FragmentViewState::class.java, "showUpdateToVip", "getShowUpdateToVip()Z", 0)
    }
}
