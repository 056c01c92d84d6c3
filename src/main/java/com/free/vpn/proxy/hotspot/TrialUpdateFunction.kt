/*
 * Resets a TrialSession by copying it. Kind 0 refreshes the trial type and total minutes and sets
 * the state to None; other kinds keep the type, refresh the minutes and set DailyNone. Both clear
 * the expiry.
 */
package com.free.vpn.proxy.hotspot

class TrialUpdateFunction(
    private val config: TrialController,
    private val kind: Int,
) : (TrialSession) -> TrialSession {
    override fun invoke(session: TrialSession): TrialSession = when (kind) {
        0 -> session.copy(
            trialType = config.trialType(),
            totalTimeMinutes = config.totalTimeMinutes(),
            trialState = DailyTrialState.None,
            expireTimestamp = null,
        )

        else -> session.copy(
            totalTimeMinutes = config.totalTimeMinutes(),
            trialState = DailyTrialState.DailyNone,
            expireTimestamp = null,
        )
    }
}
