package com.free.vpn.proxy.hotspot.data.model.discount

/** The occasion of a discount offer; a push message's name travels as an intent extra. */
enum class DiscountType {
    SBS_ENDS_SOON,
    SBS_EXPIRED,
    TRIAL_EXPIRED,
    MID_AUTUMN,
}
