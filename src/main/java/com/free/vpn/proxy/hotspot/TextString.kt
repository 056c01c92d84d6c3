package com.free.vpn.proxy.hotspot

/**
 * Equality and hash come from message alone.
 */
internal data class TextString(val message: String) : TextData
