package com.free.vpn.proxy.hotspot

/**
 * Value holder; equality and hashCode cover all four fields.
 */
data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
