/*
 * Implements the country DAO by hand on Room's SQLiteConnection API: reads go through
 * performSuspending or createFlow and share readCountries, and writes go through an upsert
 * adapter.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity

import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase_Impl
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`CountryDao_Impl$1`
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`CountryDao_Impl$2`
import kotlinx.coroutines.flow.Flow

class CountryDaoImpl(
    __db: AppDatabase_Impl
): CountryDao {
    val database: RoomDatabase = __db
    /**
     * Inserts each entity and falls back to an update when the insert hits a unique-key conflict.
     */
    val upsertAdapter: EntityUpsertAdapter<CountryEntity> = EntityUpsertAdapter(`CountryDao_Impl$1`(), `CountryDao_Impl$2`())

    override suspend fun getCountries(): List<CountryEntity> =
        performSuspending(database, true, false) { readCountries(it, "SELECT `name`, `code`, `flag` FROM `countries`", null) }

    override suspend fun insertCountries(countries: List<CountryEntity>) {
        // Runs as a write inside a transaction, so the list is saved as a whole.
        performSuspending(database, false, true) { upsertAdapter.upsert(it, countries) }
    }

    override fun getCountriesBySearch(search: String): Flow<List<CountryEntity>> =
        createFlow(database, false, arrayOf("countries")) {
            // Matches name substrings and sorts by name; with search "an" both "Canada" and
            // "France" match.
            readCountries(it, "SELECT `name`, `code`, `flag` FROM `countries` WHERE `name` LIKE '%' || ? || '%' ORDER BY `name`", search)
        }

    private fun readCountries(connection: SQLiteConnection, sql: String, search: String?): List<CountryEntity> =
        connection.prepare(sql).use { statement ->
            if (search != null) statement.bindText(1, search)
            val list = ArrayList<CountryEntity>()
            while (statement.step()) {
                // Columns are read by position, so the SELECT must list name, code and flag in
                // that order; no rows gives an empty list.
                list.add(CountryEntity(statement.getText(0), statement.getText(1), statement.getText(2)))
            }
            list
        }
}
