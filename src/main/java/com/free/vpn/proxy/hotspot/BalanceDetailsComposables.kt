/*
 * Shows one of two bold text labels, chosen by the kind given to the constructor. Kind 0 shows the
 * not-available message, and any other kind shows a centred details heading. Both methods hold the
 * same branching and styling, so the label looks the same whether it is drawn in a lazy list item
 * or in a button row.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * kind is fixed when the object is built, and it decides which label both methods draw on every
 * recomposition.
 */
class BalanceDetailsComposables(private val kind: Int) {
    @Composable
    fun ItemContent(scope: LazyItemScope) {
        when (kind) {
            // Kind 0 draws the message at 16sp, with 8dp above, 16dp below and no horizontal
            // padding, and it keeps the default text alignment.
            0 -> Text(
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = colorResource(R.color.textColor),
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, bottom = 16.dp, end = 0.dp),
                style = DefaultTextStyle,
                fontFamily = AppFonts.fontFamily,
                text = stringResource(R.string.information_not_available)
            )
            else -> Text(
                text = stringResource(R.string.details),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                color = colorResource(R.color.textColor), textAlign = TextAlign.Center,
                style = DefaultTextStyle
            )
        }
    }

    @Composable
    fun ButtonContent(scope: RowScope) {
        // This repeats the branches in ItemContent, so a change to either label's style must be
        // made in both methods to keep list items and button rows the same.
        when (kind) {
            0 -> Text(
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = colorResource(R.color.textColor),
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, bottom = 16.dp, end = 0.dp),
                style = DefaultTextStyle,
                fontFamily = AppFonts.fontFamily,
                text = stringResource(R.string.information_not_available)
            )
            else -> Text(
                text = stringResource(R.string.details),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                color = colorResource(R.color.textColor), textAlign = TextAlign.Center,
                style = DefaultTextStyle
            )
        }
    }

}
