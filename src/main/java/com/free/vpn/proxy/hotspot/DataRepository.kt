package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

/**
 * The local servers store (SettingsDaoRepository, built as LocalServersRepository): the Servers
 * table, read for the allowed protocols and replaced by each synced list.
 */
interface DataRepository : MarkerInterface4 {
    /** The stored servers of the allowed protocols. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLocalServers(): List<Server> =
        ServersLocalLoader(this as SettingsDaoRepository).loadServers() as List<Server>

    /** Replaces the stored servers with [servers], in one transaction. */
    suspend fun saveServers(servers: List<Server>) {
        val dao = (this as SettingsDaoRepository).dao as ServersDaoV2Impl
        performSuspending(dao.db, false, true) { connection ->
            connection.execSQL("DELETE FROM Servers")
            dao.serverAdapter.insert(connection, servers.map(::toEntity))
        }
    }
}

/** The table row of a server; its domain is the row's ip. */
private fun toEntity(server: Server) = with(server) {
    ServerEntity(domain, guid, city, country, countryName, hoster, "", config, group, subtype,
        vip, free, personal, optimal, true, radius, trial, load)
}
