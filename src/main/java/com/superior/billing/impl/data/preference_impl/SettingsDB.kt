package com.superior.billing.impl.data.preference_impl

import androidx.room.Database
import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.KeyValueRecord
import com.free.vpn.proxy.hotspot.VpnProfileSource

/**
 * The payment library's key-value settings database (file SETTINGS_DB_ROOM).
 */
@Database(entities = [KeyValueRecord::class], version = 1, exportSchema = false)
abstract class SettingsDB : RoomDatabase() {
    abstract val dao: VpnProfileSource
}
