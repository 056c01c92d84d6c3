package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.TrialTimerStatus
import com.free.vpn.proxy.hotspot.data.model.auth.getTrialTimerStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

abstract class TrialController(
    private val settingsStore: SettingsStore3,
    appSettingsRepository: AppSettings,
    notificationSettingsStore: NotificationSettingsStore,
    vpnConnectionProvider: ConnectionManager
) {

    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())
    private var job: Job? = null

    /**
     * Property initializers run during construction, so settingsStore must already be readable
     * here.
     */
    protected val trialTimeFlow = MutableStateFlow(calculateTrialDuration())

    /** Seconds left of the running trial, as TrialTicker counts them down. */
    @JvmField
    val remainingFlow = MutableStateFlow(0L)

    val trialSessionFlow =
        MutableStateFlow(
            TrialSession(
                trialType = trialType(),
                totalTimeMinutes = calculateTrialDuration().milliseconds.inWholeMinutes,
                remainTime = calculateTrialDuration(),
                trialState = DailyTrialState.None,
                expireTimestamp = null
            )
        )

    protected val combinedSubscriptionStatusFlow: StateFlow<SubscriptionStatus> =
        appSettingsRepository.combinedSubscriptionStatusFlow

    private val connectionState = vpnConnectionProvider.vpnStatus

    /**
     * The order is in-memory session, then stored record, then the Completed push. The two
     * timestamps are separate clock reads.
     */
    protected suspend fun expireTrial() {
        trialSessionFlow.update {
            it.copy(
                trialState = DailyTrialState.Expired,
                expireTimestamp = System.currentTimeMillis()
            )
        }
        // Without a stored record, a new one is written with fixed values and a random UUID.
        settingsStore.trialRecord = settingsStore.trialRecord?.copy(
            lastState = DailyTrialState.Expired,
            trialExpireTime = System.currentTimeMillis()
        ) ?: TrialStoreRecord(
            123123L,
            DailyTrialState.Expired,
            TrialType.Default,
            300L,
            System.currentTimeMillis(),
            UUID.randomUUID().toString(),
            1
        )
        AccountRepository.pushTimerStatus(TrialTimerStatus.Completed)
    }


    /**
     * Does nothing for non-Recurrent variants.
     */
    fun resetRecurrentTrial() {
        if (currentVariant()?.type == TrialType.Recurrent) {
            trialTimeFlow.update { calculateTrialDuration() }
            settingsStore.dailyWelcomeShow = false
            updateSession { it.copy(trialState = DailyTrialState.None) }
        }
    }

    /**
     * A positive stored session duration wins. Otherwise it is the variant's minutes (default 5)
     * plus any positive extra minutes, e.g. 5 + 3 = 8 min = 480000 ms.
     */
    private fun calculateTrialDuration(): Long {
        if (settingsStore.trialSessionDuration > 0L) {
            return settingsStore.trialSessionDuration
        }
        return TimeUnit.MINUTES.toMillis(currentVariant()?.options?.trialDurationMinutes?.toLong() ?: 5L) +
                TimeUnit.MINUTES.toMillis((settingsStore.trialExtraMinutes.takeIf { it > 0 } ?: 0).toLong())
    }

    protected fun currentSession(): TrialSession {
        return trialSessionFlow.value
    }

    fun currentVariant(): TrialVariant? {
        // WhileSubscribed with no collector never starts the upstream, so this returns
        // settingsStore.trialVariant.
        return settingsStore.trialVariantState.stateIn(
            settingsStore.scope,
            SharingStarted.WhileSubscribed(0, 0),
            settingsStore.trialVariant
        ).value
    }

    private fun trialType(): TrialType {
        return currentVariant()?.type ?: TrialType.Default
    }

    protected fun isUsingTrialServersOnly(): Boolean {
        // True only when the variant opts in and the user is on trial or is Recurrent without a
        // session.
        return currentVariant()?.options?.useTrialServersOnly == true && (combinedSubscriptionStatusFlow.value.isTrial || isRecurrentWithoutSession())
    }

    protected fun isRecurrentWithoutSession(): Boolean {
        return currentVariant()?.type == TrialType.Recurrent &&
                currentSession().isNone
    }

    suspend fun pushTrialStatus(trialState: DailyTrialState?) {
        if (trialState == null) {
            return
        }
        // Returns silently when the code maps to no timer status.
        AccountRepository.pushTimerStatus(trialState.code.getTrialTimerStatus() ?: return)
    }

    protected fun updateSession(newState: (TrialSession) -> TrialSession) {
        trialSessionFlow.update(newState)
    }

    /** The session update TrialTicker hands over as a compiled lambda (ExpiredTrialState and the like). */
    fun update(newState: Function1<Any?, Any?>) = updateSession { newState(it) as TrialSession }
}
