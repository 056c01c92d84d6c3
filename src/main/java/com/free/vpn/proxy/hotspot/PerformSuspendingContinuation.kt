package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending
import com.superior.billing.impl.data.action.order.OrdersDB
import kotlinx.coroutines.CoroutineScope

// Coroutine block that runs the time-based read query on the repository's database.
fun queryBlock(repository: OrdersDB, time: Long): suspend CoroutineScope.() -> Any? = {
    performSuspending(
        (repository.dao as SqliteDatabaseWrapper).database,
        true,
        false,
        UnpaidOrdersQuery(time, 3)
    )
}
