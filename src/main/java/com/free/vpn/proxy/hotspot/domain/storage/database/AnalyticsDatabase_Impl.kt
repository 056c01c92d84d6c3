package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.AnalyticsDao
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.AnalyticsDao_Impl

/**
 * Room's implementation of [AnalyticsDatabase] in source form (no annotation processor runs).
 */
class AnalyticsDatabase_Impl : AnalyticsDatabase() {
    private val _dao: Lazy<AnalyticsDao> = lazy { AnalyticsDao_Impl(this) }

    override fun dao(): AnalyticsDao = _dao.value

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

    private companion object {
        val SCHEMA = RoomSchema(1)
    }
}
