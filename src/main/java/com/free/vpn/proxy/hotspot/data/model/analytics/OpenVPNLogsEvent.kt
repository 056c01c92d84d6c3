package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.AnalyticsEventImpl

/** One part of the debug log upload; all parts of one upload share [sessionId]. */
fun OpenVPNLogsEvent(logs: String, sessionId: String): AnalyticsEventImpl =
    AnalyticsEventImpl(620, "OpenVPNLogs", mapOf("logs" to logs, "logsSessionId" to sessionId))
