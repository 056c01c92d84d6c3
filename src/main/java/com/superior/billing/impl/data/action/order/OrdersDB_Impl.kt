package com.superior.billing.impl.data.action.order

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.free.vpn.proxy.hotspot.SqliteDatabaseWrapper
import kotlin.reflect.KClass

/** [OrdersDB] as Room's generated implementation has it, written out (no annotation processor runs). */
class OrdersDB_Impl : OrdersDB() {
    private val _dao: Lazy<OrderDao> = lazy { SqliteDatabaseWrapper(this) }

    override val dao: OrderDao
        get() = _dao.value

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(CREATE_ORDERS)
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `orders`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val found = TableInfo.read(connection, "orders")
            return if (found.columns.keys == COLUMNS.toSet()) ValidationResult(true, null)
            else ValidationResult(false, "orders(com.free.vpn.proxy.hotspot.OrderEntity).\n Expected columns:\n$COLUMNS\n Found:\n${found.columns.keys}")
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "orders")

    override fun clearAllTables() {
        performClear(false, "orders")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(OrderDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    private companion object {
        const val IDENTITY_HASH = "5b1c3e0f7a2d4c6e8f901a2b3c4d5e6f"
        val COLUMNS = listOf("orderId", "ssid", "productId", "productName", "originalAmount", "processingAmount", "usdAmount",
            "convertedUsdAmount", "status", "transactionId", "processing", "createdAt", "payMethod", "orderExtras")
        const val CREATE_ORDERS = "CREATE TABLE IF NOT EXISTS `orders` (`orderId` TEXT NOT NULL, `ssid` TEXT NOT NULL, " +
            "`productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `originalAmount` REAL NOT NULL, `processingAmount` REAL, " +
            "`usdAmount` REAL, `convertedUsdAmount` REAL, `status` TEXT NOT NULL, `transactionId` TEXT NOT NULL, " +
            "`processing` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `payMethod` TEXT NOT NULL, `orderExtras` TEXT NOT NULL, " +
            "PRIMARY KEY(`orderId`))"
    }
}
