package com.free.vpn.proxy.hotspot

/**
 * A shared instance whose [kind] says which role it plays; HotspotUtils holds five of kind 15 as
 * shared constants.
 */
class ConverterHub(@JvmField val kind: Int) {
    companion object {
        /** The shared clock hub (kind 22) that RetryPolicy2 sets up on first use. */
        @JvmField var instance: ConverterHub? = null
    }
}
