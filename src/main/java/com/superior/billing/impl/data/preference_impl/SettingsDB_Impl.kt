package com.superior.billing.impl.data.preference_impl

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.SettingsDaoImpl
import com.free.vpn.proxy.hotspot.VpnProfileSource
import com.free.vpn.proxy.hotspot.domain.storage.database.RoomSchema

/**
 * Room's implementation of [SettingsDB] in source form (no annotation processor runs).
 */
class SettingsDB_Impl : SettingsDB() {
    private val _dao: Lazy<VpnProfileSource> = lazy { SettingsDaoImpl(this) }

    override val dao: VpnProfileSource
        get() = _dao.value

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
        private val SCHEMA = RoomSchema(
            1,
            RoomSchema.Table("keyValuePairs", "`key`", "`key` TEXT NOT NULL", "`bytes` BLOB NOT NULL", "`type` INTEGER NOT NULL"),
        )
    }
}
