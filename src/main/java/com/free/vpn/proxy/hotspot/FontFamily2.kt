package com.free.vpn.proxy.hotspot

/** The font families bundled in res/font that [FontSpec] picks from. */
enum class FontFamily2 {
    SfUIDisplay, SfUIProText, Roboto
}
