package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the countries table in the app database ([CountryDaoImpl]).
 */
interface CountryDao {
    suspend fun getCountries(): List<CountryEntity>

    suspend fun insertCountries(countries: List<CountryEntity>)

    /** Countries whose name contains [search], by name; emits again when the table changes. */
    fun getCountriesBySearch(search: String): Flow<List<CountryEntity>>
}
