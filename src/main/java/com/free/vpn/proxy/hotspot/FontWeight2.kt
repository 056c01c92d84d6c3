package com.free.vpn.proxy.hotspot

/** The font weights each bundled family has a face for; see [FontSpec.fontResource]. */
enum class FontWeight2 {
    Light, Regular, Medium, SemiBold, Bold, Black
}
