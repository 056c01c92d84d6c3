package com.free.vpn.proxy.hotspot

/** The tunnel protocols the app connects with; protocolName is the server group's name. */
enum class VpnProtocol(val protocolName: String) {
    RADIUS("radius"),
    PPTP("pptp"),
    SSTP("sstp");

    companion object {
        fun findByProtocolName(name: String?): VpnProtocol? = entries.find { it.protocolName.equals(name, ignoreCase = true) }

        fun fromGroup(group: String?): VpnProtocol? = findByProtocolName(group)
    }
}
