package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.AppDatabaseOrderDao
import com.free.vpn.proxy.hotspot.AttributionDataDao
import com.free.vpn.proxy.hotspot.AttributionDataDaoImpl
import com.free.vpn.proxy.hotspot.CountryDao
import com.free.vpn.proxy.hotspot.CountryDaoImpl
import com.free.vpn.proxy.hotspot.DbSource
import com.free.vpn.proxy.hotspot.OrderDao
import com.free.vpn.proxy.hotspot.ServersDaoV2
import com.free.vpn.proxy.hotspot.ServersDaoV2Impl
import com.free.vpn.proxy.hotspot.SupportDaoImpl
import com.free.vpn.proxy.hotspot.WebSitesDao
import com.free.vpn.proxy.hotspot.WebSitesDaoImpl
import com.superior.billing.impl.data.action.order.OrdersDB_Impl

/**
 * Room's implementation of [AppDatabase] in source form (no annotation processor runs).
 */
class AppDatabase_Impl : AppDatabase() {
    private val _countryDao: Lazy<CountryDao> = lazy { CountryDaoImpl(this) }

    private val _serversDaoV2: Lazy<ServersDaoV2> = lazy { ServersDaoV2Impl(this) }
    private val _orderDao: Lazy<OrderDao> = lazy { AppDatabaseOrderDao(this) }
    private val _supportMessageDao: Lazy<DbSource> = lazy { SupportDaoImpl(this) }
    private val _attributionDataDao: Lazy<AttributionDataDao> = lazy { AttributionDataDaoImpl(this) }
    private val _webSitesDao: Lazy<WebSitesDao> = lazy { WebSitesDaoImpl(this) }

    override fun getCountryDao(): CountryDao = _countryDao.value

    override fun getServersDaoV2(): ServersDaoV2 = _serversDaoV2.value

    override fun getOrderDao(): OrderDao = _orderDao.value

    override fun getSupportMessageDao(): DbSource = _supportMessageDao.value

    override fun getAttributionDataDao(): AttributionDataDao = _attributionDataDao.value

    override fun getWebSitesDao(): WebSitesDao = _webSitesDao.value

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
        /** Columns of ServerEntity; city is the key. */
        @JvmField
        val SERVERS = RoomSchema.Table(
            "Servers", "`city`",
            "`ip` TEXT NOT NULL", "`guid` TEXT NOT NULL", "`city` TEXT NOT NULL", "`country` TEXT NOT NULL",
            "`countryName` TEXT NOT NULL", "`hoster` TEXT NOT NULL", "`obsKey` TEXT NOT NULL",
            "`config` TEXT NOT NULL", "`group` TEXT NOT NULL", "`subtype` TEXT NOT NULL",
            "`isVip` INTEGER NOT NULL", "`isFree` INTEGER NOT NULL", "`isPersonal` INTEGER NOT NULL",
            "`optimal` INTEGER NOT NULL", "`isRunning` INTEGER NOT NULL", "`radius` INTEGER NOT NULL",
            "`isTrial` INTEGER NOT NULL", "`load` INTEGER NOT NULL",
        )

        @JvmField
        val COUNTRIES = RoomSchema.Table(
            "countries", "`code`", "`name` TEXT NOT NULL", "`code` TEXT NOT NULL", "`flag` TEXT NOT NULL",
        )

        @JvmField
        val ORDERS = OrdersDB_Impl.ORDERS

        @JvmField
        val WEBSITES = RoomSchema.Table(
            "websites", "`url`",
            "`url` TEXT NOT NULL", "`icon_url` TEXT", "`title` TEXT", "`added_at` INTEGER NOT NULL",
        )

        /** Only the read flag is queried; the id keys the rows. */
        @JvmField
        val SUPPORT_MESSAGES = RoomSchema.Table(
            "SupportMessages", "`id`", "`id` INTEGER NOT NULL", "`read` INTEGER NOT NULL",
        )

        @JvmField
        val ATTRIBUTION_DATA = RoomSchema.Table(
            "attribution_data", "`key`", "`key` TEXT NOT NULL", "`value` TEXT NOT NULL", "`source` TEXT",
        )

        private val SCHEMA = RoomSchema(38, SERVERS, COUNTRIES, ORDERS, WEBSITES, SUPPORT_MESSAGES, ATTRIBUTION_DATA)
    }
}
