package com.free.vpn.proxy.hotspot

/** The places the onboarding tutorial points at, in the drawer, on the main screen and beyond. */
enum class TutorialStep {
    Idle,
    Connecting,
    Connected,
    Button,
    ServerList,
    VipServers,
    VipServersForPremiumSbsStep1,
    VipServersForPremiumSbsStep2,
    AffiliateExplanation,
    AffiliateBlocked,
}
