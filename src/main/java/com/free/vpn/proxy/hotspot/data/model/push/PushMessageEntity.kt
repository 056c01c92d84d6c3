package com.free.vpn.proxy.hotspot.data.model.push

import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.config.NotificationType

/** A stored push message: the config's item and the id of the worker that shows it, once scheduled. */
data class PushMessageEntity(
    var item: NotificationItem,
    var scheduledWorkerId: String? = null,
) {
    /** Shown once at its own time by OneTimePushNotificationShowWorker. */
    val isOneTime: Boolean
        get() = item.type == NotificationType.OneTime
}
