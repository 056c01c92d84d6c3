/*
 * Bundles a ConfigFetcher and attribution dependencies into one value.
 */
package com.free.vpn.proxy.hotspot

class UserDataAnalytics(
    val userData: ConfigFetcher,
    val analytics: AttributionDependencies
)
