package com.free.vpn.proxy.hotspot

/** A value of the remote configuration, such as a ConfigString. */
interface RemoteSpec
