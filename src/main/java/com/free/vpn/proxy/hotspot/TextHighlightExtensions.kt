package com.free.vpn.proxy.hotspot

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Joins the given strings with spaces; the first one is drawn in the given colour, the rest keep
 * the text's own colour. The strings may hold HTML markup.
 */
fun TextView.setHtmlText(@ColorRes color: Int, @StringRes highlight: Int, @StringRes vararg rest: Int) {
    val rgb = ContextCompat.getColor(context, color) and 0xFFFFFF
    val head = "<font color=\"#%06X\">%s</font>".format(rgb, context.getString(highlight))
    val html = (listOf(head) + rest.map { context.getString(it) }).joinToString(" ")
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** This text, then the separator, then the highlight, e.g. "Code:" + " " + "123". */
fun String.mergeWithHighlightAfter(separator: String, highlight: String): String = this + separator + highlight

/** Shows the text with its last occurrence of highlight drawn in the highlight colour. */
fun TextView.setSpanText(text: String, highlight: String) {
    val span = SpannableString(text)
    val start = text.lastIndexOf(highlight)
    if (highlight.isNotEmpty() && start >= 0) {
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.lanvenor.vpn.oxy.dot.hot.R.color.highlight)),
            start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(span)
}
