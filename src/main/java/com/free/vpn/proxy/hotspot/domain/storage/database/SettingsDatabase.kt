package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.KeyValueDao
import com.free.vpn.proxy.hotspot.KeyValueEntry

/**
 * The app's settings database (file .prefs_db): the KeyValuePair table behind
 * RoomPreferenceDataStore.
 */
@Database(entities = [KeyValueEntry::class], version = 1, exportSchema = false)
abstract class SettingsDatabase : RoomDatabase() {
    abstract fun keyValuePairDao(): KeyValueDao
}
