package com.free.vpn.proxy.hotspot

/** The payment library's settings: each setting ([ConfigEntry]) is kept under its key in the key-value [store]. */
class FlowContext(val store: KeyValueStore)
