/*
 * Reads servers from the Room database, filtered to the groups the account allows. Each method
 * fetches the allowed protocol list, builds an IN clause with one placeholder per entry, and runs
 * it through performSuspending as read-only and outside a transaction. Counting returns the raw
 * result, and loading converts each ServerEntity.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

class ServersLocalLoader(private val repository: SettingsDaoRepository) {
    // Versión consultable: cuenta los servidores usando los grupos permitidos.
    suspend fun countServers(): Any? {
        // Throws ClassCastException unless the repository holds a ServersDaoV2Impl and an
        // AccountRepository2.
        val dao = repository.dao as ServersDaoV2Impl
        val allowedProtocols = (repository.settingsRepository as AccountRepository2).getAllowedProtocols()
        val builder = StringBuilder()
        builder.append("SELECT COUNT(*) FROM Servers WHERE `group` IN (")
        // With three allowed protocols the SQL becomes SELECT COUNT(*) FROM Servers WHERE `group`
        // IN (?,?,?), and ServerQuery receives the same list that sized the placeholders.
        appendPlaceholders(builder, allowedProtocols.size)
        val sql = builder.append(")").toString()
        return performSuspending(dao.db, true, false, ServerQuery(0, sql, allowedProtocols))
    }

    // Versión consultable: carga los servidores filtrados por grupos permitidos.
    suspend fun loadServers(): List<Any> {
        val dao = repository.dao as ServersDaoV2Impl
        val allowedProtocols = (repository.settingsRepository as AccountRepository2).getAllowedProtocols()
        val builder = StringBuilder()
        builder.append("SELECT * FROM Servers WHERE `group` IN (")
        appendPlaceholders(builder, allowedProtocols.size)
        val sql = builder.append(")").toString()
        val entityServers = performSuspending(dao.db, true, false, ServerQuery(1, sql, allowedProtocols))
            as Iterable<ServerEntity>
        return entityServers.map(ServerEntity::toServerObj)
    }
}
