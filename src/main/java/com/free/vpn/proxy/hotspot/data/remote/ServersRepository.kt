package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.ServersRemoteSource
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the servers list from the app servers whose URLs the settings store holds, trying each in
 * turn until one answers with servers.
 */
class ServersRepository(
    private val serversApi: ServersApi,
    private val settingsStore: SettingsStore3,
    private val analytics: AnalyticsTracker,
) : ServersRemoteSource {

    override suspend fun fetchServers(corpId: String): Result<List<Server>> {
        var error: Throwable = IllegalStateException("No servers API URL")
        for (url in settingsStore.configApiUrls) {
            try {
                val servers = combineOvpnConfig(serversApi.getServers(url.trimEnd('/') + "/rest/servers", corpId))
                if (!servers.isNullOrEmpty()) return Result.success(servers)
                error = IllegalStateException("No servers from $url")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error = e
            }
        }
        return Result.failure(error)
    }

    companion object {
        /** Each server's config: the shared part of the response, then the server's own lines. */
        @JvmStatic
        fun combineOvpnConfig(response: ServersResponse): List<Server>? =
            response.servers?.map { server ->
                server.copy(config = listOfNotNull(response.ovpnConfig, server.config).filter { it.isNotEmpty() }.joinToString("\n"))
            }
    }
}
