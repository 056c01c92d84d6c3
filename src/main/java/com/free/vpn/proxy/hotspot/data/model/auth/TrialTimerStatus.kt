package com.free.vpn.proxy.hotspot.data.model.auth

/** State of the trial timer as the account server records it; code is the value sent. */
enum class TrialTimerStatus(val code: String) {
    Started("active"),
    Paused("paused"),
    Completed("expired"),
}

/** The timer status of a trial state code, or null for a state the server does not record. */
fun String.getTrialTimerStatus(): TrialTimerStatus? = TrialTimerStatus.entries.find { it.code == this }
