/*
 * Pairs session data with application info. eventType is always SESSION_START and, as a body
 * property, data-class equals ignores it, while hashCode and toString include it.
 */
package com.free.vpn.proxy.hotspot

data class SessionEvent(
    val sessionData: SessionData2,
    val applicationInfo: ApplicationInfo
) {
    val eventType: SessionEventType = SessionEventType.SESSION_START

    override fun hashCode(): Int =
        (eventType.hashCode() * 31 + sessionData.hashCode()) * 31 + applicationInfo.hashCode()

    override fun toString(): String =
        "SessionEvent(eventType=$eventType, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
