package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity

/** One push message of the push config (PushNotificationsConfig.notifications), by its id. */
data class NotificationItem(
    val id: String?,
    val type: NotificationType? = null,
    /** Where a tap leads; none opens the main screen. */
    val action: Action? = null,
    val titleEn: String? = null,
    val titleCn: String? = null,
    val subtitleEn: String? = null,
    val subtitleCn: String? = null,
) {
    /** The stored form of this message, not yet scheduled. */
    fun toEntity() = PushMessageEntity(this)
}
