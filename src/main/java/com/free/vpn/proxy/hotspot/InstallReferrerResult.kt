/*
 * Immutable record of install-referrer data; all timestamps are in seconds, and the two server
 * timestamps may be null.
 */
package com.free.vpn.proxy.hotspot

data class InstallReferrerResult(
    val appStore: String?,
    val installBeginTimestampSeconds: Long,
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long?,
    val referrerClickTimestampServerSeconds: Long?,
    val isClickThrough: Boolean,
)
