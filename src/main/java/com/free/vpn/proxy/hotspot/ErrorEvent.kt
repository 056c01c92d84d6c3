package com.free.vpn.proxy.hotspot

data class ErrorEvent(
    val message: TextData,
    /** On the profile screen: the failure was the logout's, not the account deletion's. */
    val isLogout: Boolean = false,
) : SubscriptionEvent, ProfileEvent {
    /**
     * This prints as "Error(...)" instead of the data-class default "ErrorEvent(...)".
     */
    override fun toString(): String = "Error(message=$message)"
}
