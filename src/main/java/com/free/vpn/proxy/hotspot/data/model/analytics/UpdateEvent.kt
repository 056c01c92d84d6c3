package com.free.vpn.proxy.hotspot.data.model.analytics

import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

/** A step of the self-update (config sync, download, verification, dialog); absent parts are left out. */
fun UpdateEvent(
    action: String,
    updateConfig: UpdateConfig? = null,
    errorMsg: String? = null,
    durationMs: Long? = null,
): AnalyticsEventImpl = AnalyticsEventImpl(
    620,
    "UpdateEvents",
    buildMap {
        put("action", action)
        updateConfig?.let {
            put("versionCode", it.versionCode.toString())
            put("link", it.link)
        }
        errorMsg?.let { put("errorMsg", it) }
        durationMs?.let { put("durationMs", it.toString()) }
    },
)
