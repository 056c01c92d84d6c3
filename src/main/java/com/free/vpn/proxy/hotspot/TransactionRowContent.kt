/*
 * Jetpack Compose UI that draws one transaction row inside a ConstraintLayout.
 * TransactionRowContent only opens the layout and hands off to TransactionRowRefs, which needs
 * ConstraintLayoutScope for createRefs and constrainAs. switchIndex picks one of two layouts: a
 * centered country title with the order reference below, or an icon, a direction label and a coin
 * amount. In the second layout, transaction.isUp() picks the icon, its tint and the label.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvenor.vpn.oxy.dot.hot.R
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction

/**
 * The ConstraintLayout provides the scope that the refs function extends, so its createRefs and
 * constrainAs calls bind to this layout.
 */
@Composable
fun TransactionRowContent(transaction: Transaction, switchIndex: Int) {
    ConstraintLayout { TransactionRowRefs(transaction, switchIndex) }
}

/** The row's children in its ConstraintLayout's scope (also FragmentClickHandler's inline row content). */
@Composable
fun ConstraintLayoutScope.TransactionRowRefs(transaction: Transaction, switchIndex: Int) {
        // Only 0 selects the title layout; any other index, such as 1, 2 or -1, falls through to
        // the transaction row.
        when (switchIndex) {
            0 -> {
                val (title, subtitle) = createRefs()

                // Title text
                Text(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .wrapContentWidth()
                        .constrainAs(title) {
                            start.linkTo(parent.start)
                            // Linking both start and end to the parent, with wrapContentWidth,
                            // centers the title horizontally at its measured width.
                            end.linkTo(parent.end)
                        },
                    text = stringResource(R.string.ss_country),
                    color = colorResource(R.color.text_input_color),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    style = DefaultTextStyle
                )

                // Subtitle text
                Text(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                        .wrapContentWidth()
                        .constrainAs(subtitle) {
                            // With both ends linked and the default bias, the subtitle centers in
                            // the span from the title's start to the parent's end rather than
                            // sitting flush with the title, and it stacks below the title.
                            start.linkTo(title.start)
                            end.linkTo(parent.end)
                            top.linkTo(title.bottom)
                        },
                    text = StringUtils2.orDefault(transaction.orderRef, ""),
                    color = colorResource(R.color.text_input_color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                    style = DefaultTextStyle
                )
            }

            else -> {
                val (icon, typeText, amountText) = createRefs()

                // Transaction icon
                Icon(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                        .size(24.dp)
                        .constrainAs(icon) {
                            // Linking top and bottom to the parent centers the icon vertically;
                            // the label and the amount use the same pair, so all three line up in
                            // one row.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // scale(1.5f) follows size, so it only changes drawing: the icon keeps
                            // a 24dp layout box but draws at 24 × 1.5 = 36dp, spilling 6dp on each
                            // side into its 16dp padding.
                            start.linkTo(parent.start)
                        }
                        .scale(1.5f),
                    imageVector = ImageVector.vectorResource(
                        id = if (transaction.isUp()) {
                            R.drawable.ic_arrow_cw
                        } else {
                            R.drawable.ic_corner_right_down
                        }
                    ),
                    contentDescription = null,
                    tint = colorResource(
                        id = if (transaction.isUp()) {
                            // Upward transactions are tinted speed_blue and all others brand_main;
                            // contentDescription is null, so the label text carries the meaning
                            // for accessibility.
                            R.color.speed_blue
                        } else {
                            R.color.brand_main
                        }
                    )
                )

                // Transaction type text
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                        .constrainAs(typeText) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(icon.end)
                            // The label is bound between the icon's end and the amount's start, so
                            // with the default bias it centers in the remaining width, and its 8dp
                            // start padding keeps it off the icon.
                            end.linkTo(amountText.start)
                        },
                    text = stringResource(
                        id = if (transaction.isUp()) {
                            R.string.transaction_up_balance
                        } else {
                            R.string.transaction_down_balance
                        }
                    ),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    style = DefaultTextStyle
                )

                // Amount text
                Text(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .constrainAs(amountText) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // Anchored to the parent's end with 16dp end padding, the amount sits
                            // right-aligned, showing the formatted amount followed by the coins
                            // suffix string.
                            end.linkTo(parent.end)
                        },
                    text = MiscUtils.concatStrings(
                        ContextColors.formatAmount(
                            transaction.amount.toFloat()
                        ),
                        stringResource(id = R.string.transaction_coins_suffix)
                    ),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    style = DefaultTextStyle
                )
            }
        }
}
