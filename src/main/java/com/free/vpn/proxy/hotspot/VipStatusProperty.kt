/*
 * A reflective property reference for FragmentViewState.vipStatus, shared through the VIP_STATUS
 * instance.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class VipStatusProperty(c: Class<*>, s: String, s1: String, i: Int) : PropertyReference1Impl(c, s, s1, i) {
  override operator fun get(receiver: Any?): Any? {
    // A receiver that is not a FragmentViewState throws ClassCastException.
    return (receiver as FragmentViewState).vipStatus
  }

  companion object {
    @JvmField
    val VIP_STATUS = VipStatusProperty(FragmentViewState::class.java, "vipStatus", "getVipStatus()Lcom/free/vpn/proxy/hotspot/data/model/auth/VipStatus;", 0)
  }
}
