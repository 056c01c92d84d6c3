/*
 * Builds one parameter map for an analytics event and sends it under the event's project and name.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent

suspend fun AnalyticsTracker2.sendEventCoroutine(
    analyticsEvent: AnalyticsEvent,
    isAppend: Boolean,
    isAppendParamsForBottombarAndQonversuin: Boolean,
) {
    //   add permanent params
    val allParams: MutableMap<String, Any> = paramsState.value.toMutableMap()
    if (isAppend) {
        allParams.putAll(getAccountParams())
    }
    if (isAppendParamsForBottombarAndQonversuin) {
        allParams.putAll(getAttributionParams())
        allParams.putAll(getTestIds())
    }

    // Event data goes in last, so its keys override the same keys from permanent, account,
    // attribution or test-id parameters.
    allParams.putAll(analyticsEvent.data as Map<String, Any>)
    remote.sendDataToAnalytics(
        analyticsEvent.project,
        analyticsEvent.name,
        allParams
    )
}
