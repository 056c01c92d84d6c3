/*
 * Paints a three-color horizontal gradient over the first occurrence of one substring inside a
 * containing string. It does this by setting a LinearGradient shader on the text paint each time
 * the span updates its draw state.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val containingText: String, private val startColor: Int, private val textToStyle: String, private val middleColor: Int, private val endColor: Int
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        val fullText = containingText
        val start = fullText.indexOf(textToStyle)
        val end = start + textToStyle.length
        // The gradient starts at x 0 when the styled text leads. Otherwise it starts at the
        // measured width of the text before it.
        val startShader = if (fullText.startsWith(textToStyle) || fullText == textToStyle) {
            0f
        } else {
            tp.measureText(fullText, 0, start)
        }

        // CLAMP holds the end colors beyond the styled width, and null positions spread the three
        // colors evenly.
        tp.shader = LinearGradient(
            startShader, 0f, startShader + tp.measureText(fullText, start, end), 0f, longArrayOf(
                Color.pack(startColor),
                Color.pack(middleColor),
                Color.pack(endColor)
            ), null, Shader.TileMode.CLAMP
        )
    }
}
