package com.free.vpn.proxy.hotspot

/**
 * Where the daily trial stands (stored in TrialStoreRecord, shown by the trial screens); code is
 * the state's name as the account server's trial timer knows it.
 */
enum class DailyTrialState(val code: String) {
    None("none"),
    Eligible("eligible"),
    Idle("idle"),
    Active("active"),
    Paused("paused"),
    Expired("expired"),
    DailyNone("daily_none"),
    DailyExpired("daily_expired"),
    ActiveSubscription("active_subscription"),
}
