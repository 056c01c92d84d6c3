/*
 * Composable label for a button row: centred 14sp medium-weight text in the app font, coloured
 * from a fixed resource id. The RowScope receiver is not read, so instances differ only in their
 * text.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class ButtonLabel(
    @JvmField val text: String,
    // 0 labels the secondary button, any other value the primary one; both look the same
    @JvmField val type: Int,
) {

    @Composable
    operator fun invoke(receiver: RowScope) {
        Text(
            text = text,
            color = colorResource(2131100534),
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        )
    }
}
