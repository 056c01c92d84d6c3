package com.free.vpn.proxy.hotspot

/** A crash signal: its name, code and fault address. */
class NameCodeAddressValue(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val address: Long,
) : NameCodeAddress()
