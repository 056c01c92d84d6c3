/*
 * A property reference to ServersState.isLoading whose get casts the receiver and reads that
 * property.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

object IsLoadingPropertyReference : PropertyReference1Impl(ServersState::class.java, "isLoading", "isLoading()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ServersState).isLoading
    }
}
