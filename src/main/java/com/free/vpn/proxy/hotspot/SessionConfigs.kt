/*
 * Holds five nullable session and cache settings; any of them may be null.
 */
package com.free.vpn.proxy.hotspot

public data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeout: Int?,
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?
)
