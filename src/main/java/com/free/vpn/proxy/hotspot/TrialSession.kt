/*
 * One trial's type, total minutes, remaining time, state and optional expiry. The flags group the
 * states: Active or Idle is active, Expired or DailyExpired is expired, None or DailyNone is none.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.TrialType

data class TrialSession(
    val trialType: TrialType,
    val totalTimeMinutes: Long,
    val remainTime: Long,
    val trialState: DailyTrialState,
    val expireTimestamp: Long?
) {
    val isActive get() = trialState == DailyTrialState.Active || trialState == DailyTrialState.Idle
    val isExpired get() = trialState == DailyTrialState.Expired || trialState == DailyTrialState.DailyExpired
    val isNone get() = trialState == DailyTrialState.None || trialState == DailyTrialState.DailyNone
}
