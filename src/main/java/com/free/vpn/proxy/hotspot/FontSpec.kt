/*
 * Resolves a loosely spelled font family and style into a font resource id. Both strings are
 * lowercased and matched against aliases; unknown or null values fall back to Roboto and Regular,
 * and fontResource then picks the resource for that family and weight.
 */
package com.free.vpn.proxy.hotspot

import com.lanvenor.vpn.oxy.dot.hot.R
import java.util.Locale

data class FontSpec(
    val family: String?,
    val style: String?,
    val textSize: Int?
) {
    /**
     * Locale.ROOT keeps lowercasing independent of the device locale, so "SF_UI" matches the same
     * way in any language.
     */
    private val fontFamily: FontFamily2
        get() = when (family?.lowercase(Locale.ROOT)) {
            "sf_ui_display", "sf_ui" -> FontFamily2.SfUIDisplay
            "sf_ui_pro_text", "sf_ui_pro" -> FontFamily2.SfUIProText
            "roboto" -> FontFamily2.Roboto
            else -> FontFamily2.Roboto
        }

    val fontWeight: FontWeight2
        get() = when (style?.lowercase(Locale.ROOT)) {
            "semi_bold", "semibold" -> FontWeight2.SemiBold
            "medium" -> FontWeight2.Medium
            "bold" -> FontWeight2.Bold
            "black", "heavy" -> FontWeight2.Black
            "light" -> FontWeight2.Light
            else -> FontWeight2.Regular
        }

    /**
     * For example, FontSpec("SF_UI", "Heavy", 14) resolves to SfUIDisplay and Black, giving
     * sf_ui_display_black; textSize plays no part in this choice.
     */
    val fontResource: Int
        get() = when (fontFamily) {
            FontFamily2.SfUIDisplay -> when (fontWeight) {
                FontWeight2.Light -> R.font.sf_ui_display_light
                FontWeight2.Regular -> R.font.sf_ui_display_regular
                FontWeight2.SemiBold -> R.font.sf_ui_display_semibold
                FontWeight2.Medium -> R.font.sf_ui_display_medium
                FontWeight2.Bold -> R.font.sf_ui_display_bold
                FontWeight2.Black -> R.font.sf_ui_display_black
            }

            FontFamily2.SfUIProText -> when (fontWeight) {
                FontWeight2.Light -> R.font.sf_ui_pro_text_light
                FontWeight2.Regular -> R.font.sf_ui_pro_text_regular
                FontWeight2.SemiBold -> R.font.sf_ui_pro_text_semibold
                FontWeight2.Medium -> R.font.sf_ui_pro_text_medium
                FontWeight2.Bold -> R.font.sf_ui_pro_text_bold
                FontWeight2.Black -> R.font.sf_ui_pro_text_black
            }

            FontFamily2.Roboto -> when (fontWeight) {
                FontWeight2.Light -> R.font.roboto_light
                FontWeight2.Regular -> R.font.roboto_regular
                // Roboto has no semibold resource in this mapping, so SemiBold shares
                // roboto_medium with Medium.
                FontWeight2.SemiBold -> R.font.roboto_medium
                FontWeight2.Medium -> R.font.roboto_medium
                FontWeight2.Bold -> R.font.roboto_bold
                FontWeight2.Black -> R.font.roboto_black
            }
        }

    /**
     * The prefix reads Font rather than FontSpec, and the text shows the raw strings, not the
     * resolved family or weight.
     */
    override fun toString(): String = "Font(family=$family, style=$style, textSize=$textSize)"
}
