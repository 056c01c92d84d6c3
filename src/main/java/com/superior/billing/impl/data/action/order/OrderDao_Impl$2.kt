package com.superior.billing.impl.data.action.order

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.OrderEntity

/**
 * Update half of the orders upsert: rewrites the row with the same orderId.
 */
class `OrderDao_Impl$2` : EntityDeleteOrUpdateAdapter<OrderEntity>() {
    override fun createQuery(): String =
        "UPDATE `orders` SET `orderId` = ?,`ssid` = ?,`productId` = ?,`productName` = ?,`originalAmount` = ?," +
            "`processingAmount` = ?,`usdAmount` = ?,`convertedUsdAmount` = ?,`status` = ?,`transactionId` = ?," +
            "`processing` = ?,`createdAt` = ?,`payMethod` = ?,`orderExtras` = ? WHERE `orderId` = ?"

    override fun bind(statement: SQLiteStatement, entity: OrderEntity) {
        bindOrder(statement, entity)
        statement.bindText(15, entity.orderId)
    }
}
