// Stand-in for the de.blinkt.openvpn engine (not served by any registry): the connection levels it reports.
package de.blinkt.openvpn.core

enum class ConnectionStatus {
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_NOTCONNECTED,
}
