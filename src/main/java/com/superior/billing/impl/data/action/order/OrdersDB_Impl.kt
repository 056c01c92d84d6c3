package com.superior.billing.impl.data.action.order

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.SqliteDatabaseWrapper
import com.free.vpn.proxy.hotspot.domain.storage.database.RoomSchema

/**
 * Room's implementation of [OrdersDB] in source form (no annotation processor runs).
 */
class OrdersDB_Impl : OrdersDB() {
    private val _dao: Lazy<OrderDao> = lazy { SqliteDatabaseWrapper(this) }

    override val dao: OrderDao
        get() = _dao.value

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(SCHEMA.version, SCHEMA.identityHash, "") {
        override fun createAllTables(connection: SQLiteConnection) = SCHEMA.createAllTables(connection)
        override fun dropAllTables(connection: SQLiteConnection) = SCHEMA.dropAllTables(connection)
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = SCHEMA.validate(connection)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *SCHEMA.tableNames)

    override fun clearAllTables() = performClear(false, *SCHEMA.tableNames)

    companion object {
        /** The orders table, as the order queries read it; the app database holds the same one. */
        @JvmField
        val ORDERS = RoomSchema.Table(
            "orders", "`orderId`",
            "`orderId` TEXT NOT NULL", "`ssid` TEXT NOT NULL", "`productId` TEXT NOT NULL",
            "`productName` TEXT NOT NULL", "`originalAmount` REAL NOT NULL", "`processingAmount` REAL",
            "`usdAmount` REAL", "`convertedUsdAmount` REAL", "`status` TEXT NOT NULL",
            "`transactionId` TEXT NOT NULL", "`processing` TEXT NOT NULL", "`createdAt` INTEGER NOT NULL",
            "`payMethod` TEXT NOT NULL", "`orderExtras` TEXT NOT NULL",
        )

        private val SCHEMA = RoomSchema(1, ORDERS)
    }
}
