package com.free.vpn.proxy.hotspot.data.model.config

import java.util.Locale

/**
 * One text of a subscription item (title, subtitle, tail...) as the config gives it: shown when
 * [enabled], hidden without a discount when [hideIfNoDiscount], with its English and Chinese text
 * (price placeholders and markup inside).
 */
data class SectionText(
    val enabled: Boolean?,
    val hideIfNoDiscount: Boolean?,
    val bias: Float?,
    val textEN: String?,
    val textCN: String?,
) {
    /** The Chinese text in China, else the English one; null when that one is missing. */
    fun text(locale: Locale): String? =
        if (locale.country == Locale.CHINA.country) textCN else textEN
}
