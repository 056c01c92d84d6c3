package com.free.vpn.proxy.hotspot.data.model.connection

/** Whether the device has a network with internet access. */
sealed class NetworkState {
    object Available : NetworkState()

    object Suspended : NetworkState()

    object Unavailable : NetworkState()

    override fun toString(): String = javaClass.simpleName
}
