package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.RoomDatabase
import com.free.vpn.proxy.hotspot.AnalyticsDao
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase_Impl

/**
 * Room's implementation of [AnalyticsDao]: it declares no query.
 */
class AnalyticsDao_Impl(__db: AnalyticsDatabase_Impl) : AnalyticsDao {
    val db: RoomDatabase = __db
}
