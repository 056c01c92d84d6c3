package com.free.vpn.proxy.hotspot.data.model.vpn

/**
 * The servers list as the servers API and the bundled s.dat asset hold it: each server with its own
 * part of the .ovpn config, and the part that all servers share (ServersRepository.combineOvpnConfig).
 */
data class ServersResponse(
    val servers: List<Server>? = null,
    val ovpnConfig: String? = null,
)
