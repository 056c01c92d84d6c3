/*
 * Sends debug logs to analytics in parts. Under the logger's lock it takes the in-memory lines, or
 * the stored logs if none are held, splits them with chunked and tracks each part as an
 * OpenVPNLogsEvent.
 */
package com.free.vpn.proxy.hotspot.ui.faq.debugging

import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.DebugLogger
import com.free.vpn.proxy.hotspot.chunked
import com.free.vpn.proxy.hotspot.data.model.analytics.OpenVPNLogsEvent
import com.free.vpn.proxy.hotspot.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.concurrent.withLock

@HiltViewModel
class DebugVM @Inject constructor(
    private val logger: DebugLogger,
) : BaseViewModel() {
    fun sendLogs() {
        val logger = this.logger
        logger.lock.withLock {
            // Fall back to the stored logs when nothing was collected in memory.
            val logs = if (logger.lines.isEmpty()) {
                logger.settingsStore.logs
            } else {
                logger.lines.joinToString("\n")
            }
            // One hyphen-free random id is shared by every part of a send, and parts are numbered
            // from 1, so three chunks give Part1:, Part2: and Part3:.
            val sessionId = UUID.randomUUID().toString().replace("-", "")
            logs.chunked().forEachIndexed { index, part ->
                val event = OpenVPNLogsEvent("Part" + (index + 1) + ":" + part, sessionId)
                (logger.analytics as AnalyticsTracker2).track(event, true, true)
            }
        }
    }
}
