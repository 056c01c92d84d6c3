package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent

/** One part of the debug log upload; all parts of one upload share [sessionId]. */
data class OpenVPNLogsEvent(val logs: String, val sessionId: String) : AnalyticsEvent {
    override val project: Int get() = 620
    override val name: String get() = "OpenVPNLogs"
    override val data: Map<String, Any?> get() = mapOf("logs" to logs, "logsSessionId" to sessionId)
}
