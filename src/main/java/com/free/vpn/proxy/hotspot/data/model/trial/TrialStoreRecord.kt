package com.free.vpn.proxy.hotspot.data.model.trial

import com.free.vpn.proxy.hotspot.DailyTrialState
import com.free.vpn.proxy.hotspot.data.model.config.TrialType

/**
 * The stored state of the daily trial (stored as "trial_record"): when it last started, its last
 * state and type, the time used, when it expires, the trial session's id and the record's version.
 */
data class TrialStoreRecord(
    val lastStartTime: Long,
    val lastState: DailyTrialState,
    val type: TrialType,
    val trialTimePassed: Long,
    val trialExpireTime: Long?,
    val sessionID: String,
    val version: Int,
)
