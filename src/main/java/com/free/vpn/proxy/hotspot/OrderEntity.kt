/*
 * Room entity for the orders table, one row per order keyed by orderId; only the processing and
 * USD amounts are nullable, all other columns are required.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey val orderId: String,
    val ssid: String,
    val productId: String,
    val productName: String,
    val originalAmount: Float,
    val processingAmount: Float?,
    val usdAmount: Float?,
    val convertedUsdAmount: Float?,
    val status: String,
    val transactionId: String,
    val processing: String,
    val createdAt: Long,
    val payMethod: String,
    val orderExtras: String
)
