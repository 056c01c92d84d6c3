package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/** The kind of a push message (NotificationItem.type); [type] is its name in the config and in analytics. */
enum class NotificationType(val type: String) {
    @SerializedName("one_time") OneTime("one_time"),
    @SerializedName("subscription_ends_soon") SubscriptionEndsSoon("subscription_ends_soon"),
    @SerializedName("subscription_expired") SubscriptionExpired("subscription_expired"),
    @SerializedName("trial_expired") TrialExpired("trial_expired"),
    @SerializedName("retention") Retention("retention"),
}
