package com.free.vpn.proxy.hotspot

/**
 * Tells apart two definitions of one type, and names a scope; the name is its key text.
 */
data class NamedQualifier(val name: String) {
    override fun toString(): String = name
}
