/*
 * Holds factory lambdas that build the Room implementations of the settings and orders databases
 * on each call, plus two factories that always return null.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.util.findAndInstantiateDatabaseImpl
import com.superior.billing.impl.data.action.order.OrdersDB
import com.superior.billing.impl.data.preference_impl.SettingsDB

internal object DatabaseFactory {
    val SETTINGS_DB_FACTORY: () -> RoomDatabase = {
        findAndInstantiateDatabaseImpl(SettingsDB::class.java)
    }

    val ORDERS_DB_FACTORY: () -> RoomDatabase = {
        findAndInstantiateDatabaseImpl(OrdersDB::class.java)
    }

    val EMPTY_FACTORY: () -> Any? = {
        null
    }

    val EMPTY_FACTORY_2: () -> Any? = {
        null
    }
}
