package com.free.vpn.proxy.hotspot

/**
 * The places the onboarding tutorial points at, in the drawer, on the main screen and beyond; [visible]:
 * the main screen's info container (promo cards) shows during the step (VpnUiCoroutine kind 8).
 */
enum class TutorialStep(val visible: Boolean = false) {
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
    /** The FAQ screen's step: it scrolls to the "latest_version" entry and points at it (scrollToLatest). */
    LatestVersion,
}
