package com.free.vpn.proxy.hotspot

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

import com.superior.billing.impl.data.action.order.`OrderDao_Impl$1`
import com.superior.billing.impl.data.action.order.`OrderDao_Impl$2`
import com.superior.billing.impl.data.action.order.OrdersDB_Impl

class OrderUpsertDao(__db: OrdersDB_Impl) : OrderDao {
    val db: RoomDatabase = __db
    /**
     * Room upserts insert first and fall back to the update adapter when the row already exists.
     */
    val upsertAdapter: EntityUpsertAdapter<*> = EntityUpsertAdapter(`OrderDao_Impl$1`(), `OrderDao_Impl$2`())
}
