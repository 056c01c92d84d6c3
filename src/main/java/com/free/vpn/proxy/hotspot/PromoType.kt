package com.free.vpn.proxy.hotspot

/** The promo the VPN screen shows when no trial runs; with none of these it shows the merchant promo. */
enum class PromoType {
    WelcomeTrial,
    SpecialOffer,
}
