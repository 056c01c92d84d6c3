package com.free.vpn.proxy.hotspot

/** Attribution as the analytics events carry it. */
interface AttributionDataRepository2 : AttributionDataRepository {
    suspend fun getAttributionData(): MutableMap<String, String>
}
