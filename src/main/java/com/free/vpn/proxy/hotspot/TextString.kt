/*
 * TextData variant that carries a single plain message string.
 */
package com.free.vpn.proxy.hotspot

data class TextString(val message: String) : TextData
