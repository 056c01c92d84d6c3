package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.KeyValueDao
import com.free.vpn.proxy.hotspot.KeyValuePairDaoImpl

/**
 * Room's implementation of [SettingsDatabase] in source form (no annotation processor runs).
 */
class SettingsDatabase_Impl : SettingsDatabase() {
    private val _keyValuePairDao: Lazy<KeyValueDao> = lazy { createLazyValue(this) }

    override fun keyValuePairDao(): KeyValueDao = _keyValuePairDao.value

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
        /** The DAO of the database, made on first use. */
        @JvmStatic
        fun createLazyValue(database: SettingsDatabase_Impl): KeyValueDao = KeyValuePairDaoImpl(database)

        private val SCHEMA = RoomSchema(
            1,
            RoomSchema.Table(
                "KeyValuePair", "`key`",
                "`key` TEXT NOT NULL", "`valueType` INTEGER NOT NULL", "`value` BLOB NOT NULL",
            ),
        )
    }
}
