package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.AnalyticsDao

/**
 * The analytics database (file .analytics_db). The app obtains its DAO but keeps its events in
 * AnalyticsEventCache, so it declares no table.
 */
@Database(entities = [], version = 1, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun dao(): AnalyticsDao
}
