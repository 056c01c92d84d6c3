package com.free.vpn.proxy.hotspot

/** The connectivity listeners that ListenerDispatcher notifies; guarded by this registry's lock. */
class ListenerRegistry {
    @JvmField
    val listeners = HashSet<StateChangeListener>()
}
