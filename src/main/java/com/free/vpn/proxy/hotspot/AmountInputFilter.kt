package com.free.vpn.proxy.hotspot

import android.text.InputFilter
import android.text.Spanned

/**
 * InputFilter: the decimal part has no more than 2 digits.
 */
class AmountInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A null or empty source, such as a deletion, is accepted as typed.
        source ?: return null
        if (source.isEmpty()) return null

        // The text as it would read after the edit: dest up to dstart, the inserted chars, then
        // dest from dend.
        val newText = dest.toString().substring(0, dstart) +
                source.subSequence(start, end) +
                dest.toString().substring(dend)

        // Reject the change when more than two digits follow the first dot
        val dotIndex = newText.indexOf('.')
        // Typing "4" into "12.3" gives "12.34" and is kept; "12.345" returns "" and the edit is
        // dropped.
        if (dotIndex >= 0) {
            val decimal = newText.substring(dotIndex + 1)
            if (decimal.length > 2) return ""
        }
        return null
    }
}
