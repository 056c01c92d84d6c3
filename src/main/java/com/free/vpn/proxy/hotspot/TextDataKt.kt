/*
 * Wraps strings as TextData and resolves TextData to a String, either from the held message or
 * from a string resource through a Context, so it can be set on a TextView.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

val DefaultTextStyle = TextStyle(platformStyle = PlatformTextStyle(false))

fun String.toTextData(): TextData = TextString(this)

fun TextData.resolveText(context: Context): String {
    // The when has no else branch, so TextString and ColorResource must cover every TextData
    // subtype.
    return when (this) {
        is TextString -> message
        is ColorResource -> context.getString(resId)
    }
}

fun TextView.setTextData(textData: TextData) {
    text = textData.resolveText(context)
}
