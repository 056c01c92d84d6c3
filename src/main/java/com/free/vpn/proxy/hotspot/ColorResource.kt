package com.free.vpn.proxy.hotspot

/** A string resource as screen text (see resolveText). */
data class ColorResource(val resId: Int) : TextData
