package com.free.vpn.proxy.hotspot

/** Where the install attribution of an account came from; stored by ordinal under login_source. */
enum class AttributionSource {
    UNDEFINED,
    Local,
    Account,
    Branch,
}
