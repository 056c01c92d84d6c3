package com.free.vpn.proxy.hotspot

/** Where the daily trial stands (stored in TrialStoreRecord, shown by the trial screens). */
enum class DailyTrialState {
    None,
    Eligible,
    Idle,
    Active,
    Paused,
    Expired,
    DailyNone,
    DailyExpired,
    ActiveSubscription,
}
