/*
 * Reads FragmentViewState's server property through a property reference: get casts the receiver
 * and returns its server, and INSTANCE is one shared reference carrying that getter's JVM
 * signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ServerPropertyReference(
    owner: Class<*>, name: String, signature: String, flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as FragmentViewState).server
    }

    companion object {
        @JvmField
        val INSTANCE = ServerPropertyReference(
            FragmentViewState::class.java,
            "server",
            "getServer()Lcom/free/vpn/proxy/hotspot/data/model/vpn/Server;",
            0
        )
    }
}
