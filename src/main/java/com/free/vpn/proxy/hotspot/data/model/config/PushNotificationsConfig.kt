package com.free.vpn.proxy.hotspot.data.model.config

/** The push messages of the app config (stored as "push_config" by NotificationSettingsStore). */
data class PushNotificationsConfig(
    val notifications: List<NotificationItem>?,
)
