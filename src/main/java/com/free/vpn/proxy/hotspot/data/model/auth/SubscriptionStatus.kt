package com.free.vpn.proxy.hotspot.data.model.auth

/**
 * Status of a subscription as the account server reports it. Active and trial subscriptions give
 * access; NONE means the account has no subscription of that kind.
 */
enum class SubscriptionStatus(val isActive: Boolean) {
    NONE(false),
    ACTIVE(true),
    TRIAL(true),
    EXPIRED(false);

    val isTrial: Boolean
        get() = this == TRIAL

    val isExpired: Boolean
        get() = this == EXPIRED
}
