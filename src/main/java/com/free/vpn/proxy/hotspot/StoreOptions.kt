package com.free.vpn.proxy.hotspot

/** DefaultConnectivity's options: with [autoStart] it reads the connectivity as it is created. */
class StoreOptions(val autoStart: Boolean)
