/*
 * Holds one session's ids, index, microsecond event timestamp, collection status and installation
 * credentials; SessionData2 aliases it.
 */
package com.free.vpn.proxy.hotspot

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)

/** The session data of a SessionEvent. */
typealias SessionData2 = SessionInfo
