package com.free.vpn.proxy.hotspot

/**
 * Collaborators needed for attribution tracking.
 */
class AttributionDependencies(
    val store: SettingsStore3,
    val settings: AppSettings,
    val attributionDataRepository: AttributionDataRepository2,
    val analytics: AnalyticsTracker,
)
