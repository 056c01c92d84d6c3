package com.superior.billing.impl.data.action.order

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.free.vpn.proxy.hotspot.OrderEntity

/** The orders of [OrdersDB]; implemented by SqliteDatabaseWrapper. */
@Dao
interface OrderDao {
    @Upsert
    suspend fun upsert(order: OrderEntity)

    @Query("SELECT * FROM orders WHERE orderId = ?")
    suspend fun getOrder(orderId: String): OrderEntity?

    /** Orders still unpaid that were created before [createdBefore] (ms). */
    @Query("SELECT * FROM orders WHERE status = 'NOTPAY' AND createdAt < ?")
    suspend fun getNotPaidOrders(createdBefore: Long): List<OrderEntity>
}
