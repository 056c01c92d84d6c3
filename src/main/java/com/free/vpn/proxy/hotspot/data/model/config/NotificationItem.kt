package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity

/** One push message of the push config (PushNotificationsConfig.notifications), by its id. */
data class NotificationItem(
    val id: String?,
) {
    /** The stored form of this message, not yet scheduled. */
    fun toEntity() = PushMessageEntity(this)
}
