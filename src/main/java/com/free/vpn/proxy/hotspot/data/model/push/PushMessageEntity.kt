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

    val isSubscriptionEndsSoonMessage: Boolean
        get() = item.type == NotificationType.SubscriptionEndsSoon

    val isSubscriptionExpiredMessage: Boolean
        get() = item.type == NotificationType.SubscriptionExpired

    val isTrialExpiredMessage: Boolean
        get() = item.type == NotificationType.TrialExpired

    val isRetentionMessage: Boolean
        get() = item.type == NotificationType.Retention

    /** A tap on a subscription or trial message opens the subscriptions screen with a discount. */
    val shouldTriggerDiscount: Boolean
        get() = isSubscriptionEndsSoonMessage || isSubscriptionExpiredMessage || isTrialExpiredMessage
}
