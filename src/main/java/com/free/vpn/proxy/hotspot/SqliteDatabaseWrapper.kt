/*
 * Implements the orders DAO on Room. Writes go through an upsert adapter that tries an INSERT and
 * falls back to an UPDATE keyed by orderId when the insert conflicts. Reads prepare a SELECT, bind
 * one parameter and map each row to an OrderEntity. COLUMNS fixes one column order that is shared
 * by the insert list, the update SET list, bindOrder's parameter positions and readOrders'
 * lookups, so these must change together. Database work runs through performSuspending, read-only
 * for queries and in a transaction for the upsert.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.superior.billing.impl.data.action.order.OrderDao
import com.superior.billing.impl.data.action.order.OrdersDB

/**
 * The orders DAO of [OrdersDB] (Room's generated implementation, written out); the database is [database].
 */
class SqliteDatabaseWrapper(db: OrdersDB) : OrderDao {

    @JvmField
    val database: OrdersDB = db

    /** Inserts an order, or updates the row with its orderId. */
    private val upsertAdapter = EntityUpsertAdapter(
        object : EntityInsertAdapter<OrderEntity>() {
            // With 14 columns this gives a backquoted column list and 14 "?" placeholders in the
            // same order.
            override fun createQuery() = "INSERT INTO `orders` (${COLUMNS.joinToString(",") { "`$it`" }}) " +
                "VALUES (${COLUMNS.joinToString(",") { "?" }})"

            override fun bind(statement: SQLiteStatement, entity: OrderEntity) = bindOrder(statement, entity)
        },
        object : EntityDeleteOrUpdateAdapter<OrderEntity>() {
            // The SET list uses parameters 1 to 14 and the WHERE orderId is parameter 15, which is
            // why bind writes COLUMNS.size + 1.
            override fun createQuery() = "UPDATE `orders` SET ${COLUMNS.joinToString(",") { "`$it` = ?" }} WHERE `orderId` = ?"

            override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
                bindOrder(statement, entity)
                statement.bindText(COLUMNS.size + 1, entity.orderId)
            }
        },
    )

    override suspend fun upsert(order: OrderEntity) {
        // The arguments mark the call as a write that runs inside a transaction, so the insert
        // attempt and any fallback update are applied together.
        performSuspending(database, false, true) { upsertAdapter.upsert(it, order) }
    }

    override suspend fun getOrder(orderId: String): OrderEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM orders WHERE orderId = ?").use { statement ->
                statement.bindText(1, orderId)
                // Yields the first matching row, or null when no row has that orderId.
                readOrders(statement).firstOrNull()
            }
        }

    override suspend fun getNotPaidOrders(createdBefore: Long): List<OrderEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM orders WHERE status = 'NOTPAY' AND createdAt < ?").use { statement ->
                statement.bindLong(1, createdBefore)
                readOrders(statement)
            }
        }

    private companion object {
        val COLUMNS = listOf("orderId", "ssid", "productId", "productName", "originalAmount", "processingAmount", "usdAmount",
            "convertedUsdAmount", "status", "transactionId", "processing", "createdAt", "payMethod", "orderExtras")

        fun bindOrder(statement: SQLiteStatement, order: OrderEntity) {
            // Parameter positions are 1-based and follow COLUMNS, so orderId goes to 1 and
            // productName to 4.
            listOf(order.orderId, order.ssid, order.productId, order.productName).forEachIndexed { i, text -> statement.bindText(i + 1, text) }
            statement.bindDouble(5, order.originalAmount.toDouble())
            listOf(order.processingAmount, order.usdAmount, order.convertedUsdAmount).forEachIndexed { i, amount ->
                if (amount == null) statement.bindNull(6 + i) else statement.bindDouble(6 + i, amount.toDouble())
            }
            listOf(order.status, order.transactionId, order.processing).forEachIndexed { i, text -> statement.bindText(9 + i, text) }
            // createdAt and the two text columns after it take the last positions, 12 to 14.
            statement.bindLong(12, order.createdAt)
            statement.bindText(13, order.payMethod)
            statement.bindText(14, order.orderExtras)
        }

        fun readOrders(statement: SQLiteStatement): List<OrderEntity> {
            // Column positions are looked up by name, so the order of SELECT * need not match
            // COLUMNS. A missing column throws.
            val index = COLUMNS.map { getColumnIndexOrThrow(statement, it) }
            // A NULL amount maps to null, and stored doubles are narrowed back to Float.
            fun amount(column: Int) = if (statement.isNull(index[column])) null else statement.getDouble(index[column]).toFloat()
            val result = ArrayList<OrderEntity>()
            // Each step advances one row until none remain, so no match yields an empty list.
            while (statement.step()) {
                result.add(
                    OrderEntity(
                        orderId = statement.getText(index[0]),
                        ssid = statement.getText(index[1]),
                        productId = statement.getText(index[2]),
                        productName = statement.getText(index[3]),
                        originalAmount = statement.getDouble(index[4]).toFloat(),
                        processingAmount = amount(5),
                        usdAmount = amount(6),
                        convertedUsdAmount = amount(7),
                        status = statement.getText(index[8]),
                        transactionId = statement.getText(index[9]),
                        processing = statement.getText(index[10]),
                        createdAt = statement.getLong(index[11]),
                        payMethod = statement.getText(index[12]),
                        orderExtras = statement.getText(index[13]),
                    )
                )
            }
            return result
        }
    }
}
