package com.free.vpn.proxy.hotspot

/**
 * A shared instance whose [kind] says which role it plays; HotspotUtils holds five of kind 15 as
 * shared constants.
 */
class ConverterHub(@JvmField val kind: Int)
