package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** One step of a connection (a tap, a state reached, a timeout) with the session and its server. */
class ConnectionStatusV4Event(
    val status: Status,
    val connectionId: String,
    val sessionId: String,
    val server: Server?,
    val duration: Long,
    val lastHandshake: Long,
    val email: String?,
    val phone: String?,
) : AnalyticsEvent {

    @Suppress("EnumEntryName")
    enum class Status {
        touch_connect,
        touch_disconnect_connected,
        touch_disconnect_connecting,
        user_disconnected,
        connected,
        reconnecting,
        reconnected,
        failed_connect,
        connection_timeout,
        cascade_connection_timeout,
    }

    override val project: Int = 620

    override val name: String = "ConnectionStatusV4"

    override val data: Map<String, Any?>
        get() = mapOf(
            "status" to status.name,
            "connection_id" to connectionId,
            "session_id" to sessionId,
            "server_ip" to server?.domain,
            "server_country" to server?.country,
            "server_group" to server?.group,
            "duration" to duration,
            "last_handshake" to lastHandshake,
            "email" to email,
            "phone" to phone,
        )
}
