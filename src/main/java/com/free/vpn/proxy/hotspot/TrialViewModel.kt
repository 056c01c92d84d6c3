package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord

import java.util.Calendar

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the Trial feature.
 */
class TrialViewModel(
    private val settingsStore: SettingsStore3,
    appSettingsRepository: AppSettings,
    notificationSettingsStore: NotificationSettingsStore,
    val vpnConnectionProvider: ConnectionManager,
) : TrialController(settingsStore, appSettingsRepository, notificationSettingsStore, vpnConnectionProvider) 
{
    /**
     * Runs before trialTimeFlow and trialStateFlow are created, so it writes only to the base
     * mutable flows.
     */
    init {
        // Restore persisted time state to the UI flows.
        settingsStore.trialRecord?.let { trialRecord ->
            when (trialRecord.lastState) {
                // Both Idle and Paused come back as Idle. The clock is not resumed here.
                DailyTrialState.Idle, DailyTrialState.Paused -> {
                    // Example: a duration of 600 and trialTimePassed 150 give 450, which is used
                    // as both the timer value and remainTime.
                    val elapsedSeconds = calculateTrialDuration() - trialRecord.trialTimePassed
                    trialTimeMutable.update { elapsedSeconds }
                    trialSessionFlow.update {
                        it.copy(
                            remainTime = elapsedSeconds,
                            trialState = DailyTrialState.Idle,
                        )
                    }
                }

                // An expired trial restores with a zero timer.
                DailyTrialState.Expired -> {
                    trialTimeMutable.update { 0L }
                    trialSessionFlow.update {
                        it.copy(
                            trialState = DailyTrialState.Expired,
                        )
                    }
                }

                else -> Unit
            }
        }

        // Initialize trial data if not set before
        if (settingsStore.trialRecord == null) {
            // Only happens on first run, when the restore block above had nothing to restore. The
            // trailing 1 is passed positionally.
            settingsStore.trialRecord = TrialStoreRecord(
                lastStartTime = System.currentTimeMillis(),
                lastState = DailyTrialState.None,
                type = trialType(),
                trialTimePassed = 0L,
                trialExpireTime = null,
                sessionID = java.util.UUID.randomUUID().toString(),
                1
            )
        }
    }

    /** Trial timer seconds flow — uses base class timer. */
    val trialTimeFlow = trialTimeMutable.stateIn(
        scope,
        SharingStarted.Eagerly,
        calculateTrialDuration()
    )

    /** Current trial state flow — uses base class state. */
    val trialStateFlow = trialSessionFlow.stateIn(
        scope,
        SharingStarted.Eagerly,
        trialSessionFlow.value
    )

    /**
     * Must stay below the flow properties. combine reads trialStateFlow, which is null until its
     * initializer has run.
     */
    init {
        // Start monitoring daily reset check
        val currentVariant = currentVariant()
        // Only recurrent trials get the daily reset check. A null variant counts as not recurrent.
        val isRecurrent = currentVariant?.type == TrialType.Recurrent

        if (isRecurrent) {
            // Reset the daily trial once a day after the day of its expiry has been reached.
            var expireDayReached = false
            val trialExpireTime = settingsStore.trialRecord?.trialExpireTime
            // With no expiry time stored, the day never counts as reached and no reset happens.
            if (trialExpireTime != null) {
                // Both calendars are cut to local midnight, so only the calendar day matters.
                // Expiry at 23:50 on the 5th and now at 00:10 on the 6th counts as reached.
                val expireDay = Calendar.getInstance()
                expireDay.timeInMillis = trialExpireTime
                expireDay.set(Calendar.HOUR_OF_DAY, 0)
                expireDay.set(Calendar.MINUTE, 0)
                expireDay.set(Calendar.SECOND, 0)
                expireDay.set(Calendar.MILLISECOND, 0)
                val today = Calendar.getInstance()
                today.set(Calendar.HOUR_OF_DAY, 0)
                today.set(Calendar.MINUTE, 0)
                today.set(Calendar.SECOND, 0)
                today.set(Calendar.MILLISECOND, 0)
                // Equal days count too, so the reset can happen on the expiry day itself.
                if (today.timeInMillis >= expireDay.timeInMillis) {
                    expireDayReached = true
                }
            }
            val currentState = currentSession().trialState
            // A reset needs both the DailyExpired state and a day after the expiry day.
            if (currentState == DailyTrialState.DailyExpired && expireDayReached) {
                resetRecurrentTrial()
            }
        }

        // Set up VPN state monitoring
        combine(
            combinedSubscriptionStatusFlow,
            connectionFlow,
            trialStateFlow,
        ) { buyPremiumCalled, vpnState, trialState -> Triple(buyPremiumCalled, vpnState, trialState) }
            .onEach { (_, vpnState, _) ->
                when (vpnState) {
                    ConnectionState.Connected -> startTrialOnConnect()
                    ConnectionState.Idle -> pauseTrialOnDisconnect()
                    else -> Unit
                }
            }
            .launchIn(scope)

        // Set up tick forwarding
        trialStateFlow
            .onEach { sessionData ->
                _trialTicks.tryEmit { onTrialTick(sessionData) }
            }
            .launchIn(scope)
    }
}
