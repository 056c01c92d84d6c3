/*
 * Picks the VPN server to connect to. select first tries to match the given server, using either
 * the personal lookup or the non-personal random pick, and falls back to a random server chosen by
 * VIP status. All lookups go through the manager's DAO, and the results are converted from
 * ServerEntity. emitServer separately publishes the given server on serverEvents.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

class ServerSelectionCoroutine(
    private val serverManager: VpnConnectionManager,
    private val server: Server?
) {

    suspend fun select(): Server? =
        with(serverManager) {
            if (server != null) {
                val candidate = if (!server.personal) {
                    findNonPersonal(server)
                } else {
                    findPersonal(server)
                }
                // apply with return leaves select early with the match, so findFallback runs only
                // when there is no server or no candidate.
                candidate?.apply { return this }
            }
            findFallback()
        }

    suspend fun emitServer() {
        serverManager.run {
            serverEvents.emit(server)
        }
    }

    /**
     * Runs AccountCallback with the server's country and domain through Room's performSuspending
     * on the DAO's database, and a missing row gives null.
     */
    private suspend fun VpnConnectionManager.findPersonal(server: Server): Server? =
        (performSuspending(
            (dao as ServersDaoV2Impl).db,
            true,
            false,
            AccountCallback(server.country, server.domain, 6)
        ) as ServerEntity?)?.toServerObj()

    private suspend fun VpnConnectionManager.findNonPersonal(server: Server): Server? {
        // The switch counts as on when the preference has never been stored.
        if (AppPrefs.prefs.getBoolean("change_servers_location_enabled", true) &&
            session.tryCounter.get() >= session.config.cascadeOneCountryTryLimit
        ) {
            // With the switch on, a server from any country is picked once the cascade has tried
            // its limit of servers in one country.
            if (session.tryCounter.get() >= session.config.cascadeOneCountryTryLimit) {
                val groups = (appSettings as AccountRepository2).getAllowedProtocols()
                val query = StringBuilder().apply {
                    append("SELECT * FROM Servers WHERE ip != ? AND isVip=? AND `group` IN (")
                    // Adds one placeholder per allowed group, so three groups give IN (?,?,?).
                    appendPlaceholders(this, groups.size)
                    append(") ORDER BY RANDOM() LIMIT 1")
                }.toString()
                return (performSuspending(
                    (dao as ServersDaoV2Impl).db,
                    true,
                    false,
                    ServerEntityQuery(query, server.domain, server.vip, groups, 1)
                ) as ServerEntity?)?.toServerObj()
            }
        }

        // Otherwise picks a random server matching the country, domain and VIP flag, within the
        // allowed groups.
        return ((dao as ServersDaoV2Impl).findRandomServer(
            server.country,
            server.domain,
            server.vip,
            (appSettings as AccountRepository2).getAllowedProtocols()
        ) as ServerEntity?)?.toServerObj()
    }

    /**
     * This is the last resort: a random server whose VIP flag follows whether the account is Vip.
     */
    private suspend fun VpnConnectionManager.findFallback() =
        ((dao as ServersDaoV2Impl).findRandomVipServer(
            appSettings.vipStatus == VipStatus.Vip,
            (appSettings as AccountRepository2).getAllowedProtocols()
        ) as ServerEntity?)?.toServerObj()
}
