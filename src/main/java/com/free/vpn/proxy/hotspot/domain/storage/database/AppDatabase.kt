package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.free.vpn.proxy.hotspot.AttributionDataDao
import com.free.vpn.proxy.hotspot.AttributionDataEntity
import com.free.vpn.proxy.hotspot.CountryDao
import com.free.vpn.proxy.hotspot.DbSource
import com.free.vpn.proxy.hotspot.OrderDao
import com.free.vpn.proxy.hotspot.ServersDaoV2
import com.free.vpn.proxy.hotspot.WebSitesDao
import com.free.vpn.proxy.hotspot.WebsiteEntity
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity

/**
 * The app's main database (file adnap_bd): servers, countries, orders, websites, support messages
 * and attribution data. Versions 21 to 38 migrate step by step (the migrations below).
 */
@Database(
    entities = [CountryEntity::class, WebsiteEntity::class, AttributionDataEntity::class],
    version = 38,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getCountryDao(): CountryDao

    abstract fun getServersDaoV2(): ServersDaoV2

    abstract fun getOrderDao(): OrderDao

    abstract fun getSupportMessageDao(): DbSource

    abstract fun getAttributionDataDao(): AttributionDataDao

    abstract fun getWebSitesDao(): WebSitesDao
}

// Each step brings the table its name gives to the schema the DAOs read. Servers only holds the
// downloaded server list, which the app fetches again, so its steps rebuild the table; the other
// steps keep the stored rows and add what the table lacks.

@JvmField
val MIGRATION_21_22: Migration = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.SUPPORT_MESSAGES.createOrAddColumns(db)
}

@JvmField
val ORDERS_MIGRATION_22_23: Migration = ordersMigration(22, 23)

@JvmField
val SERVERS_MIGRATION_23_24: Migration = serversMigration(23, 24)

@JvmField
val ORDERS_MIGRATION_24_25: Migration = ordersMigration(24, 25)

@JvmField
val WEBSITES_MIGRATION_25_26: Migration = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.WEBSITES.createOrAddColumns(db)
}

@JvmField
val ORDERS_MIGRATION_26_27: Migration = ordersMigration(26, 27)

@JvmField
val SERVERS_MIGRATION_27_28: Migration = serversMigration(27, 28)

@JvmField
val SERVERS_MIGRATION_28_29: Migration = serversMigration(28, 29)

@JvmField
val SERVERS_MIGRATION_29_30: Migration = serversMigration(29, 30)

@JvmField
val SERVERS_MIGRATION_30_31: Migration = serversMigration(30, 31)

@JvmField
val COUNTRY_MIGRATION_31_32: Migration = object : Migration(31, 32) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.COUNTRIES.createOrAddColumns(db)
}

@JvmField
val ORDERS_MIGRATION_32_33: Migration = ordersMigration(32, 33)

@JvmField
val ORDERS_MIGRATION_33_34: Migration = ordersMigration(33, 34)

@JvmField
val SERVERS_MIGRATION_34_35: Migration = serversMigration(34, 35)

@JvmField
val ORDERS_MIGRATION_35_36: Migration = ordersMigration(35, 36)

/** No table of this database goes with the GPT feature: the step only moves the version. */
@JvmField
val GPT_MIGRATION_36_37: Migration = object : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

@JvmField
val ATTRIBUTION_DATA_MIGRATION_37_38: Migration = object : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.ATTRIBUTION_DATA.createOrAddColumns(db)
}

private fun ordersMigration(from: Int, to: Int): Migration = object : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.ORDERS.createOrAddColumns(db)
}

private fun serversMigration(from: Int, to: Int): Migration = object : Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) = AppDatabase_Impl.SERVERS.recreate(db)
}
