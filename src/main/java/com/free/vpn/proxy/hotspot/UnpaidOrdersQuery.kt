/*
 * Uses one stored long for several database and session actions, picked by kind. Kinds 0 and 1
 * apply it as a size setting on a SupportSQLiteDatabase. Kind 2 converts it from seconds to
 * milliseconds in a copied TrialSession. Every other kind uses it as a createdAt cutoff in a query
 * on an SQLiteConnection. That query resolves each column index once, steps through the rows and
 * maps every row to an OrderEntity, collected in a list.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.TimeUnit

/**
 * Function over a single long value; [kind] selects the action. The default kind loads the
 * unpaid orders created before [createdBefore].
 */
class UnpaidOrdersQuery(@JvmField val createdBefore: Long, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(db: Any?): Any? {
        when (kind) {
            // Kind 0 returns the result of setMaximumSize, while kind 1 assigns pageSize and
            // returns Unit.
            0 -> return (db as SupportSQLiteDatabase).setMaximumSize(createdBefore)
            1 -> return Unit.also { (db as SupportSQLiteDatabase).pageSize = createdBefore }
            2 -> {
                db as TrialSession
                // Kind 2 takes the trial count's seconds left as the session's time left (in ms).
                // copy leaves the original session unchanged.
                return db.copy(remainTime = TimeUnit.SECONDS.toMillis(createdBefore))
            }
        }
        // Any kind other than 0, 1 or 2 reaches here, so db must be an SQLiteConnection.
        db as SQLiteConnection
        // use closes the prepared statement both on return and on exceptions. Index 1 binds the
        // single placeholder. The comparison is strict, so an order created exactly at
        // createdBefore is left out.
        db.prepare("SELECT * FROM orders WHERE status = 'NOTPAY' AND createdAt < ?").use { statement ->
            statement.bindLong(1, createdBefore)

            // Indices are looked up once before the loop. A missing column throws here, before any
            // row is read.
            val orderIdIdx = getColumnIndexOrThrow(statement, "orderId")
            val ssidIdx = getColumnIndexOrThrow(statement, "ssid")
            val productIdIdx = getColumnIndexOrThrow(statement, "productId")
            val productNameIdx = getColumnIndexOrThrow(statement, "productName")
            val originalAmountIdx = getColumnIndexOrThrow(statement, "originalAmount")
            val processingAmountIdx = getColumnIndexOrThrow(statement, "processingAmount")
            val usdAmountIdx = getColumnIndexOrThrow(statement, "usdAmount")
            val convertedUsdAmountIdx = getColumnIndexOrThrow(statement, "convertedUsdAmount")
            val statusIdx = getColumnIndexOrThrow(statement, "status")
            val transactionIdIdx = getColumnIndexOrThrow(statement, "transactionId")
            val processingIdx = getColumnIndexOrThrow(statement, "processing")
            val createdAtIdx = getColumnIndexOrThrow(statement, "createdAt")
            val payMethodIdx = getColumnIndexOrThrow(statement, "payMethod")
            val orderExtrasIdx = getColumnIndexOrThrow(statement, "orderExtras")

            // With no matching rows the loop never runs and an empty list is returned. There is no
            // ORDER BY, so rows arrive in whatever order SQLite yields them.
            val result = ArrayList<OrderEntity>()

            while (statement.step()) {
                // --- Process columns based on their type ---
                val finalSsid = statement.getText(ssidIdx)
                val finalOrderId = statement.getText(orderIdIdx)
                val finalProductId = statement.getText(productIdIdx)
                val finalProductName = statement.getText(productNameIdx)
                // Each REAL column is read as a Double and narrowed to Float, so digits beyond
                // Float precision are lost.
                val finalOriginalAmount = statement.getDouble(originalAmountIdx).toFloat()
                // Unlike originalAmount, the three optional amounts test isNull first, so a NULL
                // comes through as null rather than as 0.0.
                val finalProcessingAmount = if (statement.isNull(processingAmountIdx)) {
                    null
                } else {
                    statement.getDouble(processingAmountIdx).toFloat()
                }
                val finalUsdAmount = if (statement.isNull(usdAmountIdx)) {
                    null
                } else {
                    statement.getDouble(usdAmountIdx).toFloat()
                }
                val finalConvertedUsdAmount = if (statement.isNull(convertedUsdAmountIdx)) {
                    null
                } else {
                    statement.getDouble(convertedUsdAmountIdx).toFloat()
                }
                val finalStatus = statement.getText(statusIdx)
                val finalTransactionId = statement.getText(transactionIdIdx)
                // processing is read as text, not as a boolean.
                val finalIsProcessing = statement.getText(processingIdx)
                // createdAt is the column the query filters on, read as a long.
                val finalCreatedAt = statement.getLong(createdAtIdx)
                val finalPayMethod = statement.getText(payMethodIdx)
                val finalOrderExtras = statement.getText(orderExtrasIdx)

                result.add(
                    OrderEntity(
                        ssid = finalSsid,
                        orderId = finalOrderId,
                        productId = finalProductId,
                        productName = finalProductName,
                        originalAmount = finalOriginalAmount,
                        processingAmount = finalProcessingAmount,
                        usdAmount = finalUsdAmount,
                        convertedUsdAmount = finalConvertedUsdAmount,
                        status = finalStatus,
                        transactionId = finalTransactionId,
                        processing = finalIsProcessing,
                        createdAt = finalCreatedAt,
                        payMethod = finalPayMethod,
                        orderExtras = finalOrderExtras
                    )
                )
            }
            // The list holds one OrderEntity per matching row, in step order.
            return result
        }
    }
}
