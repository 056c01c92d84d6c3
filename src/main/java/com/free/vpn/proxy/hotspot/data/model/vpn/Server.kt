package com.free.vpn.proxy.hotspot.data.model.vpn

import java.io.Serializable

/**
 * A VPN server as the screens and the connection use it (ServerEntity.toServerObj builds it from
 * the Servers table). domain is the address the tunnel connects to, config its .ovpn text and
 * group its protocol (VpnProtocol.protocolName).
 */
data class Server(
    val guid: String = "",
    val city: String = "",
    val country: String = "",
    val countryName: String = "",
    val domain: String = "",
    val hoster: String = "",
    val load: Int = 0,
    val config: String = "",
    val vip: Boolean = false,
    val group: String = "",
    val free: Boolean = false,
    val personal: Boolean = false,
    val subtype: String = "",
    val optimal: Boolean = false,
    val selected: Boolean = false,
    val locked: Boolean = false,
    val radius: Boolean = false,
    val trial: Boolean = false,
) : Serializable
