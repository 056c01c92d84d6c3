package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** The servers list on the app's servers (ServersRepository). */
interface ServersRemoteSource {
    /** The list for the account's corp id ("0": the default list), or the error that stopped it. */
    suspend fun fetchServers(corpId: String): Result<List<Server>>
}
