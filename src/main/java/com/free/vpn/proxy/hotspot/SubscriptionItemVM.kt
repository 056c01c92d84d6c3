/*
 * Holds one subscription offer for a list item and derives that item's resources, visibility flags
 * and price text from its config. Prices pass from price and discountPercent through adjusted into
 * buildPriceText. That method fills ${...} placeholders in a localized template and then turns
 * colour, font and strike markup into spans. Icon, selector and background choices depend on
 * default, isVip, isLifetime, isAccountBalanceLogic, the background scheme and the mutable
 * useDefaultStyle flag. Each optional text is shown according to its section's enabled and
 * hideIfNoDiscount flags.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.config.ItemBackgroundScheme
import com.free.vpn.proxy.hotspot.data.model.config.LabelText
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant.CurrencyConfig
import com.lanvenor.vpn.oxy.dot.hot.R
import java.util.Locale

data class SubscriptionItemVM(
    val productId: String,
    val productName: String,
    private val price: Float,
    val subscriptionConfId: String,
    val discountPercent: Float?,
    val isVip: Boolean,
    val isLifetime: Boolean,
    val isAccountBalanceLogic: Boolean,
    val preferredProcessingTypes: List<OrderProcType>,
    val locale: Locale,
    val t1: SectionText?,
    val t2: SectionText?,
    val sub1: SectionText?,
    val sub2: SectionText?,
    val tail: SectionText?,
    val section2Bias: Float?,
    val specialOfferLabel: LabelText?,
    val default: Boolean,
    val itemBgScheme: ItemBackgroundScheme,
    val currency: CurrencyConfig,
) {

    /**
     * && binds tighter than ||, so a VIP item is always green, and so is a default item that uses
     * account-balance logic. The value is computed once from default, not from useDefaultStyle.
     */
    val backgroundResId: Int =
        if (default && isAccountBalanceLogic || isVip) {
            R.color.v28_color_green
        } else {
            R.color.v28_color_ultra_light
        }

    /**
     * Default account-balance items choose only by useDefaultStyle. The other items choose by
     * style, VIP status and background scheme, and the three when conditions cover every case, so
     * the else branch cannot be reached.
     */
    fun getIconRes(): Int {
        if (default && isAccountBalanceLogic) {
            return when (useDefaultStyle) {
                true -> R.drawable.v28_ic_crown_white
                false -> R.drawable.v28_ic_vpn_key_yellow_2
            }
        } else {
            return when {
                useDefaultStyle && isVip -> when (itemBgScheme) {
                    ItemBackgroundScheme.Light -> R.drawable.v28_ic_crown_green
                    ItemBackgroundScheme.Dark -> R.drawable.v28_ic_crown_white
                }

                useDefaultStyle && !isVip -> when (itemBgScheme) {
                    ItemBackgroundScheme.Light -> R.drawable.glass_vpn_key
                    ItemBackgroundScheme.Dark -> R.drawable.v28_ic_vpn_key_yellow
                }

                !useDefaultStyle -> when (itemBgScheme) {
                    ItemBackgroundScheme.Light -> R.drawable.v28_ic_vpn_key_green
                    ItemBackgroundScheme.Dark -> R.drawable.v28_ic_vpn_key_yellow_2
                }

                else -> error("wrong branch")
            }
        }
    }

    /**
     * The order of the checks matters: a non-VIP lifetime item in default style gets the cross
     * selector because the lifetime check comes before the !isVip one.
     */
    fun getSelectorRes(): Int {
        return when {
            useDefaultStyle && isVip -> R.drawable.v28_selector_cross
            useDefaultStyle && isLifetime -> R.drawable.v28_selector_cross
            useDefaultStyle && !isVip -> R.drawable.v28_selector_white
            !useDefaultStyle -> when (itemBgScheme) {
                ItemBackgroundScheme.Light -> R.drawable.v28_selector_ultra_light
                ItemBackgroundScheme.Dark -> R.drawable.v28_selector_green
            }

            else -> error("wrong branch")
        }
    }

    /**
     * This is declared in the body, so it is left out of the data-class equals, hashCode and copy.
     * getIconRes and getSelectorRes read it at call time.
     */
    var useDefaultStyle: Boolean = default

    // Amounts whose two-decimal form ends in 0 are shown one cent lower.
    private fun adjusted(v: Float): Float {
        // The default locale's format is used. For example, 9.90 becomes 9.89, 10.00 becomes 9.99,
        // and 9.95 is unchanged. The result of the subtraction is not rounded again.
        val cents = "%.2f".format(v)
        return if (cents.endsWith("0")) {
            v - 0.01f
        } else {
            v
        }
    }

    fun getDiscountedPrice(): Float {
        // discountPercent is a fraction. A price of 20 with a discount of 0.25 gives 15.0, which
        // then passes through roundToCents and adjusted.
        val base = discountPercent?.let { price * (1 - it) } ?: price
        return adjusted(base.roundToCents())
    }

    fun getFullPrice(): Float {
        // Unlike the discounted price, the full price is not passed through roundToCents before
        // the adjustment.
        return adjusted(price)
    }

    fun buildPriceText(context: Context, template: String): SpannableStringBuilder {
        val discountedStr = "%.2f".format(getDiscountedPrice())
        val fullStr = "%.2f".format(getFullPrice())
        // When SubscriptionDesc has no entry for the product, or the field is null, the count is
        // 1, so the per-month and per-day prices equal the totals.
        val monthCount = SubscriptionDesc.byProdId(productId)?.monthCount?.toInt() ?: 1
        val daysCount = SubscriptionDesc.byProdId(productId)?.daysCount?.toInt() ?: 1
        // The $ is escaped so the placeholders stay literal. Per-unit prices divide an already
        // adjusted price and adjust again. For example, 29.99 / 12 = 2.499…, which formats as
        // "2.50" and so becomes 2.49.
        val withValues = template.replace("\${TOTAL_PRICE}", discountedStr)
            .replace("\${TOTAL_FULL_PRICE}", fullStr)
            .replace(
                "\${MONTH_PRICE}",
                "%.2f".format(adjusted((getDiscountedPrice() / monthCount)))
            )
            .replace(
                "\${MONTH_FULL_PRICE}",
                "%.2f".format(adjusted((getFullPrice() / monthCount)))
            )
            .replace(
                "\${DAY_PRICE}",
                "%.2f".format(adjusted((getDiscountedPrice() / daysCount)))
            )
            .replace(
                "\${DAY_FULL_PRICE}",
                "%.2f".format(adjusted((getFullPrice() / daysCount)))
            )
            .replace("\${CURRENCY}", currency.sign)
            .replace("\${DISCOUNT_PERCENT}", discountPercent?.formatPercent().orEmpty())
        // Markup is handled in three passes in this order: colour, then font, then strike. Any
        // exception, such as a bad colour from Color.parseColor or a non-numeric size, returns the
        // filled text with its tags left in place.
        return try {
            val spannable = SpannableStringBuilder(withValues)

            val colorPattern = NavigationUtils.colorPattern
            // The matches are collected before any edit. Each edit shortens the text, so every
            // match is found again with indexOf(fullMatch), which takes the first occurrence.
            // Group 1 supplies the colour and group 3 the text that is kept.
            colorPattern.findAll(spannable).toList().forEach { match ->
                val colorHex = match.groupValues[1]
                val content = match.groupValues[3]
                val fullMatch = match.value
                val start = spannable.indexOf(fullMatch)
                val end = start + fullMatch.length
                // The tag is replaced by its content, and spans set earlier move along with the
                // text.
                spannable.replace(start, end, content)
                val contentStart = start
                val contentEnd = contentStart + content.length
                val color = Color.parseColor(colorHex)
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    contentStart,
                    contentEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val boldPattern = NavigationUtils.boldPattern
            // This pass searches the current text again after each replacement instead of working
            // from a snapshot.
            while (boldPattern.containsMatchIn(spannable)) {
                val match = boldPattern.find(spannable) ?: break
                val fullMatch = match.value
                val fontFamily = match.groupValues[1]
                val fontStyle = match.groupValues[2]
                val fontWeight = match.groupValues[3]
                val content = match.groupValues[4]

                // Group 3 is used both as the FontSpec text size and as the AbsoluteSizeSpan size,
                // which is in dip because of the true flag.
                val spec = FontSpec(
                    family = fontFamily,
                    style = fontStyle,
                    textSize = fontWeight.toInt()
                )
                val resId = spec.fontResource
                // If the font resource cannot be loaded, the default typeface is used.
                val typeface = ResourcesCompat.getFont(context, resId) ?: Typeface.DEFAULT

                val start = spannable.indexOf(fullMatch)
                val end = start + fullMatch.length
                spannable.replace(start, end, content)
                val contentStart = start
                val contentEnd = contentStart + content.length
                spannable.setSpan(
                    CustomTypefaceSpan(typeface),
                    contentStart,
                    contentEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(fontWeight.toInt(), true),
                    contentStart,
                    contentEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val strikePattern = NavigationUtils.strikePattern
            // Works like the colour pass: group 1 is the kept text, and each match is found again
            // by indexOf.
            strikePattern.findAll(spannable).toList().forEach { match ->
                val content = match.groupValues[1]
                val fullMatch = match.value
                val start = spannable.indexOf(fullMatch)
                val end = start + fullMatch.length
                spannable.replace(start, end, content)
                val contentStart = start
                val contentEnd = contentStart + content.length
                spannable.setSpan(
                    StrikethroughSpan(),
                    contentStart,
                    contentEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable
        } catch (e: Exception) {
            e.printStackTrace()
            SpannableStringBuilder(withValues)
        }
    }

    /**
     * Returns the same value as isSpecialOfferEnabled.
     */
    val isSpecialOfferLabelShown: Boolean
        get() = isSpecialOfferEnabled

    /**
     * A null enabled hides the text. A hideIfNoDiscount of true hides it only when discountPercent
     * is null, while false or null never hides it. For example, enabled=true with
     * hideIfNoDiscount=true and no discount gives false.
     */
    private fun isVisible(enabled: Boolean?, hideIfNoDiscount: Boolean?): Boolean {
        val baseEnabled = enabled ?: false
        val hide = hideIfNoDiscount
        val showBasedOnDiscount = hide?.let { !(it && discountPercent == null) } ?: true
        return baseEnabled && showBasedOnDiscount
    }

    val isSpecialOfferEnabled: Boolean
        get() = isVisible(specialOfferLabel?.enabled, specialOfferLabel?.hideIfNoDiscount)

    val isText2Visible: Boolean
        get() = isVisible(t2?.enabled, t2?.hideIfNoDiscount)

    val isTailVisible: Boolean
        get() = isVisible(tail?.enabled, tail?.hideIfNoDiscount)

    val isSub2Visible: Boolean
        get() = isVisible(sub2?.enabled, sub2?.hideIfNoDiscount)


    fun createRippleBackground(context: Context): RippleDrawable {
        // On the light scheme, VIP items are green and other items ultra light. The dark scheme
        // always uses the semi-transparent black.
        val baseColor = when (itemBgScheme) {
            ItemBackgroundScheme.Light ->
                if (isVip) R.color.v28_color_green else R.color.v28_color_ultra_light

            ItemBackgroundScheme.Dark ->
                R.color.v28_black_semi_trans
        }
        // The alpha is set to 80 out of 255, and the same colour is used for both the ripple and
        // the shape fill.
        val backgroundColor = ColorUtils.setAlphaComponent(context.getColor(baseColor), 80)
        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.cornerRadius = 12.dp
            this.setColor(backgroundColor)
        }
        // With a null mask, the ripple is masked against the rounded shape, so it keeps the 12dp
        // corners.
        return RippleDrawable(
            ColorStateList.valueOf(backgroundColor),
            null,
            shape
        )
    }

    /**
     * Returns null when t1 is absent or has no text for the locale.
     */
    fun buildT1Text(context: Context) = t1?.text(locale)?.let { buildPriceText(context, it) }

    fun formatCurrencyAmount(amount: String): String {
        // The text is looked up by the locale's lowercase country code, then by the "en" entry,
        // then falls back to an empty template. For example, de_DE looks up "de".
        val byCountry = currency.text[locale.country.lowercase()]
        val byLanguage = currency.text["en"].orEmpty()
        val template = byCountry ?: byLanguage
        // The template is a format string, and amount is inserted into it.
        return template.format(amount)
    }


    /**
     * Returns null when sub1 is absent or has no text for the locale.
     */
    fun buildSub1Text(context: Context) = sub1?.text(locale)?.let { buildPriceText(context, it) }
}
