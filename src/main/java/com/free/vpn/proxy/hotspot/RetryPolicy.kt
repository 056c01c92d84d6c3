package com.free.vpn.proxy.hotspot

/** A shared instance whose [kind] says which role it plays; HotspotUtils keeps one of kind 2. */
class RetryPolicy(@JvmField val kind: Int)
