package com.free.vpn.proxy.hotspot

data class ErrorEvent(
    val message: TextData,
) : SubscriptionEvent {
    /**
     * This prints as "Error(...)" instead of the data-class default "ErrorEvent(...)".
     */
    override fun toString(): String = "Error(message=$message)"
}
