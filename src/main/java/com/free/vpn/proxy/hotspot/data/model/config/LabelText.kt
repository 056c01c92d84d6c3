package com.free.vpn.proxy.hotspot.data.model.config

import java.util.Locale

/** A subscription item's special offer label as the config gives it; see [SectionText]. */
data class LabelText(
    val enabled: Boolean?,
    val hideIfNoDiscount: Boolean?,
    val textEN: String?,
    val textCN: String?,
) {
    /** The Chinese text in China, else the English one; null when that one is missing. */
    fun text(locale: Locale): String? =
        if (locale.country == Locale.CHINA.country) textCN else textEN
}
