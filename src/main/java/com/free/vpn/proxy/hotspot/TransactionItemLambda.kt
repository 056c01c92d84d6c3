/*
 * Renders one row of a lazy transaction list: the transaction at the given index, followed by a
 * full-width 20 dp spacer below it.
 */
package com.free.vpn.proxy.hotspot

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction

class TransactionItemLambda(val transactions: List<Transaction>) {
    @Composable
    operator fun LazyItemScope.invoke(p0: kotlin.Int) {
        // p0 must be a valid index into transactions, or this throws IndexOutOfBoundsException.
        val transaction = transactions[p0]
        HotspotUtils.TransactionDetailsItem(transaction)
        Spacer(Modifier.fillMaxWidth().height(20.dp))
    }
}
