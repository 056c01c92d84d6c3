package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

/** A step of the self-update (config sync, download, verification, dialog); absent parts are left out. */
data class UpdateEvent(
    val action: String,
    val updateConfig: UpdateConfig? = null,
    val errorMsg: String? = null,
    val durationMs: Long? = null,
) : AnalyticsEvent {
    override val project: Int get() = 620
    override val name: String get() = "UpdateEvents"
    override val data: Map<String, Any?>
        get() = buildMap {
            put("action", action)
            updateConfig?.let {
                put("versionCode", it.versionCode.toString())
                put("link", it.link)
            }
            errorMsg?.let { put("errorMsg", it) }
            durationMs?.let { put("durationMs", it.toString()) }
        }
}
