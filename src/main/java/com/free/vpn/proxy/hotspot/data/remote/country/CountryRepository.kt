package com.free.vpn.proxy.hotspot.data.remote.country

import com.free.vpn.proxy.hotspot.CountryDao
import com.free.vpn.proxy.hotspot.CountryDataSource
import com.free.vpn.proxy.hotspot.CountryModel
import com.free.vpn.proxy.hotspot.data.model.country.asEntity
import com.free.vpn.proxy.hotspot.data.model.country.asModel
import com.free.vpn.proxy.hotspot.data.remote.api.country.CountryApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CountryRepository(
    private val api: CountryApi,
    private val dao: CountryDao
) : CountryDataSource {

    // function to fetch data from REST API, only when the database is still empty
    override suspend fun fetchCountries() {
        val countries = dao.getCountries()

        // Any stored row skips the network, so data already saved is never refreshed here.
        if (countries.isNotEmpty()) {
            return
        }

        // A failed request returns without inserting and leaves the table empty, so the next call
        // tries again. Items whose asEntity() gives null are dropped.
        val apiCountries = runCatching { api.getCountries() }.getOrNull()?.mapNotNull {
            it.asEntity()
        } ?: return

        // insert into database
        dao.insertCountries(apiCountries)
    }

    // function to fetch search data from Database
    fun getCountriesBySearch(search: String): Flow<List<CountryModel>> {
        // Maps each list the DAO flow emits into models.
        return dao.getCountriesBySearch(search).map { list ->
            list.map { it.asModel() }// using mapper
        }
    }
}
