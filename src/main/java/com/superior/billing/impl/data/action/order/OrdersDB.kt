package com.superior.billing.impl.data.action.order

import androidx.room.Database
import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.OrderDao
import com.free.vpn.proxy.hotspot.OrderEntity

/**
 * The payment library's database of orders (file ORDERS_DB_ROOM).
 */
@Database(entities = [OrderEntity::class], version = 1, exportSchema = false)
abstract class OrdersDB : RoomDatabase() {
    abstract val dao: OrderDao
}
