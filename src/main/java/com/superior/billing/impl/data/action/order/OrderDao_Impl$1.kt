package com.superior.billing.impl.data.action.order

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.OrderEntity

/**
 * Insert half of the orders upsert: a plain INSERT, so a known orderId fails and Room updates.
 */
class `OrderDao_Impl$1` : EntityInsertAdapter<OrderEntity>() {
    override fun createQuery(): String =
        "INSERT INTO `orders` (`orderId`,`ssid`,`productId`,`productName`,`originalAmount`,`processingAmount`," +
            "`usdAmount`,`convertedUsdAmount`,`status`,`transactionId`,`processing`,`createdAt`,`payMethod`," +
            "`orderExtras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: OrderEntity) = bindOrder(statement, entity)
}

/** Binds the fourteen columns of an order in table order, nullable amounts as NULL. */
internal fun bindOrder(statement: SQLiteStatement, entity: OrderEntity) {
    statement.bindText(1, entity.orderId)
    statement.bindText(2, entity.ssid)
    statement.bindText(3, entity.productId)
    statement.bindText(4, entity.productName)
    statement.bindDouble(5, entity.originalAmount.toDouble())
    listOf(entity.processingAmount, entity.usdAmount, entity.convertedUsdAmount).forEachIndexed { i, amount ->
        if (amount == null) statement.bindNull(6 + i) else statement.bindDouble(6 + i, amount.toDouble())
    }
    statement.bindText(9, entity.status)
    statement.bindText(10, entity.transactionId)
    statement.bindText(11, entity.processing)
    statement.bindLong(12, entity.createdAt)
    statement.bindText(13, entity.payMethod)
    statement.bindText(14, entity.orderExtras)
}
