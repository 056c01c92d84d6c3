package com.free.vpn.proxy.hotspot

/** A pool of reusable instances: [instantiate] makes a new one when none is free to acquire. */
abstract class EcKeyFactory(val instantiate: () -> Any) {
    abstract fun acquire(): Any

    abstract fun release(instance: Any)
}
