package com.free.vpn.proxy.hotspot

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending

import com.superior.billing.impl.data.preference_impl.SettingsDB_Impl
import com.superior.billing.impl.data.preference_impl.`SettingsDao_Impl$1`
import com.superior.billing.impl.data.preference_impl.`SettingsDao_Impl$2`

import kotlinx.coroutines.flow.Flow

class SettingsDaoImpl(__db: SettingsDB_Impl) : VpnProfileSource {
    val db: RoomDatabase = __db

    /**
     * Room tries the insert adapter first and falls back to the update adapter on a unique-key
     * conflict.
     */
    val upsertAdapter: EntityUpsertAdapter<KeyValueRecord> =
        EntityUpsertAdapter(`SettingsDao_Impl$1`(), `SettingsDao_Impl$2`())

    // Operación consultable de solo lectura para la clave indicada.
    suspend fun findByKey(key: String?): KeyValueRecord? =
        performSuspending(db, true, false, KeyQuery(key, 20)) as KeyValueRecord?

    // Operación consultable: devuelve el valor guardado para la clave indicada.
    fun observeByKey(key: String): Flow<Any?> =
        createFlow(db, false, arrayOf("keyValuePairs"), KeyQuery(key, 22))

    // Inserta o actualiza el registro dentro de una transacción.
    suspend fun upsert(item: KeyValueRecord?) {
        // Write access inside a transaction, unlike the read-only lookups.
        performSuspending(db, false, true, ConnectionAction(21, this, item))
    }
}

/** The settings DAO under the name the settings store ([KeyValueRepository]) casts to. */
typealias VpnProfileSourceImpl = SettingsDaoImpl
