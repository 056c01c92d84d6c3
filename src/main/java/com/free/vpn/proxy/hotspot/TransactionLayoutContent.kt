@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction

/**
 * The content of a transaction row's inline ConstraintLayout (FragmentClickHandler kind 0; row 0
 * the order, row 1 the amount): it marks the content as recomposed for the measure policy, lays the
 * row's children out in a reset scope, and reports a change of the scope's helpers.
 */
fun TransactionLayoutContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    transaction: Transaction,
    row: Int,
): @Composable () -> Unit = {
    contentTracker.value = Unit
    val helpersHashCode = scope.helpersHashCode
    scope.reset()
    scope.TransactionRowRefs(transaction, row)
    if (scope.helpersHashCode != helpersHashCode) {
        onHelpersChanged()
    }
}
