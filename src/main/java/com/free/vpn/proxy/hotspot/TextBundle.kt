package com.free.vpn.proxy.hotspot

import java.util.Locale

data class TextBundle(
    val text: String?,
    val textCn: String?
) {
    fun forLocale(locale: Locale): String {
        // Only the country is matched against CN. A null text gives an empty string.
        return if (locale.country == Locale.CHINA.country) {
            textCn ?: ""
        } else {
            text ?: ""
        }
    }
}
