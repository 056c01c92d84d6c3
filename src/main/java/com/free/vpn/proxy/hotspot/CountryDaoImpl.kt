package com.free.vpn.proxy.hotspot

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase_Impl
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`CountryDao_Impl$1`
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`CountryDao_Impl$2`

class CountryDaoImpl(
    __db: AppDatabase_Impl
): CountryDao {
    val database: RoomDatabase = __db
    /**
     * Room's upsert adapter tries the insert helper first and falls back to the update helper when
     * the key already exists.
     */
    val upsertAdapter: EntityUpsertAdapter<*> = EntityUpsertAdapter(`CountryDao_Impl$1`(), `CountryDao_Impl$2`())
}
