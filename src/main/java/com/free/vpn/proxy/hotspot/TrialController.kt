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
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class TrialController(
    private val settingsStore: SettingsStore3,
    appSettingsRepository: AppSettings,
    notificationSettingsStore: NotificationSettingsStore,
    private val vpnConnectionProvider: ConnectionManager
) {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /** The running trial's count (ticker), cancelled when the connection drops. */
    var trialTicker: Job? = null

    /**
     * Property initializers run during construction, so settingsStore must already be readable
     * here.
     */
    protected val trialTimeMutable = MutableStateFlow(calculateTrialDuration())

    /** Seconds left of the running trial, as TrialTicker counts them down. */
    @JvmField
    val remainingFlow = MutableStateFlow(0L)

    val trialSessionFlow =
        MutableStateFlow(
            TrialSession(
                trialType = trialType(),
                totalTimeMinutes = calculateTrialDuration().milliseconds.inWholeMinutes,
                remainTime = calculateTrialDuration(),
                trialState = settingsStore.trialRecord?.lastState ?: DailyTrialState.None,
                expireTimestamp = settingsStore.trialRecord?.trialExpireTime
            )
        )

    protected val combinedSubscriptionStatusFlow: StateFlow<SubscriptionStatus> =
        appSettingsRepository.combinedSubscriptionStatusFlow

    protected val connectionFlow = vpnConnectionProvider.state

    /** The session updates TrialViewModel hands over, run here one after another. */
    protected val _trialTicks = MutableSharedFlow<() -> Unit>(extraBufferCapacity = 64)

    init {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { _trialTicks.collect { it() } }
    }

    /**
     * On connect, a trial user's count (an expired Recurrent subscription counts too) runs down
     * once a second from the timer's value (TrialTicker); an expired trial disconnects instead.
     */
    protected fun startTrialOnConnect() {
        val status = combinedSubscriptionStatusFlow.value
        if (!status.isTrial && !(status.isExpired && currentVariant()?.type == TrialType.Recurrent)) return
        val session = currentSession()
        if (session.isExpired) {
            vpnConnectionProvider.disconnect()
        } else if (trialTicker?.isActive != true && (session.isNone || session.trialState == DailyTrialState.Idle)) {
            updateSession { it.copy(trialState = DailyTrialState.Active) }
            @Suppress("UNCHECKED_CAST")
            trialTicker = trialTimeMutable.value.ticker()
                .onEach { trialTimeMutable.value = TimeUnit.SECONDS.toMillis(it) }
                .onEach(TrialTicker(1, this, null) as suspend (Long) -> Unit)
                .onCompletion { cause ->
                    // The count ran out: a Recurrent trial (DailyExpired) waits for the next day,
                    // any other one ends.
                    if (cause != null) return@onCompletion
                    if (currentSession().trialState == DailyTrialState.Expired) expireTrial()
                    else updateSession { it.copy(expireTimestamp = System.currentTimeMillis()) }
                }
                .launchIn(scope)
        }
    }

    /** On disconnect the count stops; a running trial waits as Idle with the time it has left. */
    protected fun pauseTrialOnDisconnect() {
        trialTicker?.cancel()
        updateSession { if (it.trialState == DailyTrialState.Active) it.copy(trialState = DailyTrialState.Idle) else it }
    }

    /**
     * Stores the session: a running trial as Paused (a new start finds its count stopped), the time
     * used and the expiry.
     */
    fun onTrialTick(session: TrialSession) {
        settingsStore.trialRecord = settingsStore.trialRecord?.copy(
            lastState = if (session.trialState == DailyTrialState.Active) DailyTrialState.Paused else session.trialState,
            trialTimePassed = calculateTrialDuration() - trialTimeMutable.value,
            trialExpireTime = session.expireTimestamp,
        )
    }

    /**
     * The order is in-memory session, then stored record, then the Completed push and the
     * notification that opens the trial-completed dialog. The two timestamps are separate clock reads.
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
        NotificationHelper.showTrialCompleted()
    }


    /**
     * Does nothing for non-Recurrent variants.
     */
    fun resetRecurrentTrial() {
        if (currentVariant()?.type == TrialType.Recurrent) {
            trialTimeMutable.update { calculateTrialDuration() }
            settingsStore.dailyWelcomeShow = false
            updateSession { it.copy(trialState = DailyTrialState.None) }
        }
    }

    /**
     * A positive stored session duration wins. Otherwise it is the variant's minutes (default 5)
     * plus any positive extra minutes, e.g. 5 + 3 = 8 min = 480000 ms.
     */
    protected fun calculateTrialDuration(): Long {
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
        // Read each time the count ticks, so it reads the stored variant rather than sharing
        // trialVariantState anew (each stateIn would leave a coroutine behind in the store's scope).
        return settingsStore.trialVariant
    }

    fun trialType(): TrialType {
        return currentVariant()?.type ?: TrialType.Default
    }

    fun totalTimeMinutes(): Long = calculateTrialDuration().milliseconds.inWholeMinutes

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

/** Whole seconds left, counted down once a second from these milliseconds to 0. */
fun Long.ticker(): Flow<Long> = flow {
    var left = TimeUnit.MILLISECONDS.toSeconds(this@ticker)
    emit(left)
    while (left > 0) {
        delay(1000)
        emit(--left)
    }
}
