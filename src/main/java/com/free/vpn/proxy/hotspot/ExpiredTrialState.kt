package com.free.vpn.proxy.hotspot

/** The trial session update TrialTicker applies when the count has run out: time left and state. */
class ExpiredTrialState(@JvmField val remainTime: Long, @JvmField val state: DailyTrialState) : Function1<Any?, Any?> {
    override fun invoke(session: Any?): Any? =
        (session as TrialSession).copy(remainTime = remainTime, trialState = state)
}
