package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent

/**
 * Sends analytics events (AnalyticsTracker2 is the app's tracker). factBuy marks purchase events,
 * which carry the account and attribution data; oneTime events are sent once.
 */
interface AnalyticsTracker {
    fun getTestIds(): LinkedHashMap<String, String>

    fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean)

    fun logEvent(eventData: AnalyticsEvent, factBuy: Boolean = false, oneTime: Boolean = false) =
        sendEvent(eventData, factBuy, oneTime)

    fun track(eventData: AnalyticsEvent, factBuy: Boolean = false, oneTime: Boolean = false) =
        sendEvent(eventData, factBuy, oneTime)
}
