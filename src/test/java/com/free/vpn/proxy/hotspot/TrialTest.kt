package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialOptions
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.trial.TrialStoreRecord
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrialTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    private val connection = object : ConnectionManager {
        override val state = MutableStateFlow(ConnectionState.Idle)
        override val vpnStatus = MutableStateFlow<VpnConnectionState>(VpnConnectionState.Idle())
        override val cascadeEvents = MutableSharedFlow<String>()
        override fun toggleConnection() {}
        override fun disconnect() { state.value = ConnectionState.Idle }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val settings by lazy { AccountRepository2(app) }
    private lateinit var dataStore: RoomPreferenceDataStore

    /** A settings store of its own, holding [duration] ms as the trial's length when positive. */
    private fun store(duration: Long): SettingsStore3 {
        AccountRepository.init(app, null, null, null)
        val dao = Room.inMemoryDatabaseBuilder(app, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        dataStore = RoomPreferenceDataStore(PlainText, dao)
        if (duration > 0) dataStore.putLong("trial_session_duration", duration)
        return SettingsStore3(app, dataStore, MigrationHost(app))
    }

    /** The trial of a user whose subscription is [status]. */
    private fun trial(store: SettingsStore3, status: SubscriptionStatus = SubscriptionStatus.TRIAL): TrialViewModel {
        settings.setSandboxSubscription(Subscription(subscriptionStatus = status))
        return TrialViewModel(store, settings, NotificationSettingsStore(dataStore), connection)
    }

    private fun record(state: DailyTrialState, passed: Long) =
        TrialStoreRecord(0L, state, TrialType.Default, passed, null, "session", 1)

    @Test
    fun connectedTrialCountsDownPausesOnDisconnectAndExpiresWithADisconnect() = runBlocking {
        val store = store(3000L)
        val trial = trial(store)

        connection.state.value = ConnectionState.Connected
        withTimeout(5000) { trial.trialTimeFlow.first { it <= 2000L } }
        connection.state.value = ConnectionState.Idle
        withTimeout(5000) { trial.trialStateFlow.first { it.trialState == DailyTrialState.Idle } }
        Thread.sleep(1500)
        // Paused: the time left stays, and the stored record keeps the time used.
        assertTrue(trial.trialTimeFlow.value in 1000L..2000L)
        assertEquals(3000L - trial.trialTimeFlow.value, store.trialRecord!!.trialTimePassed)

        connection.state.value = ConnectionState.Connected
        withTimeout(5000) { trial.trialStateFlow.first { it.trialState == DailyTrialState.Expired } }
        withTimeout(5000) { connection.state.first { it == ConnectionState.Idle } }
        // The expiry is stored, so a new start of the app finds the trial expired.
        withTimeout(5000) { while (store.trialRecord!!.lastState != DailyTrialState.Expired) delay(50) }
    }

    @Test
    fun aRecurrentTrialEndsAsDailyExpiredAndTheNextStartOnItsDayBeginsItAnew() = runBlocking {
        val store = store(1000L)
        store.trialVariantPref.set(TrialVariant("daily", 1, TrialType.Recurrent), SettingsStore3.properties[15])
        store.dailyWelcomeShow = true
        val trial = trial(store)

        connection.state.value = ConnectionState.Connected
        withTimeout(5000) { trial.trialStateFlow.first { it.trialState == DailyTrialState.DailyExpired } }
        // Expired for the day: the connection drops and the day of the expiry is stored.
        withTimeout(5000) { connection.state.first { it == ConnectionState.Idle } }
        withTimeout(5000) { while (store.trialRecord!!.trialExpireTime == null) delay(50) }
        assertEquals(DailyTrialState.DailyExpired, store.trialRecord!!.lastState)

        // A new start on (or after) that day resets the daily trial: no state, the whole time again.
        val next = trial(store)
        withTimeout(5000) { next.trialStateFlow.first { it.trialState == DailyTrialState.None } }
        withTimeout(5000) { next.trialTimeFlow.first { it == 1000L } }
        assertEquals(false, store.dailyWelcomeShow)
    }

    @Test
    fun aNewStartResumesAPausedTrialAsIdleWithItsTimeLeftAndAnExpiredOneNeverCountsAgain() = runBlocking {
        val store = store(3000L)
        store.trialRecord = record(DailyTrialState.Paused, 1000L)
        val paused = trial(store)
        assertEquals(DailyTrialState.Idle, paused.trialStateFlow.value.trialState)
        assertEquals(2000L, paused.trialStateFlow.value.remainTime)
        withTimeout(5000) { paused.trialTimeFlow.first { it == 2000L } }
        // That start is over (its last store of the record done) before the next one begins.
        paused.scope.coroutineContext.job.cancelAndJoin()

        store.trialRecord = record(DailyTrialState.Expired, 3000L)
        val expired = trial(store)
        withTimeout(5000) { expired.trialTimeFlow.first { it == 0L } }
        // Connecting with the expired trial drops the connection; the count does not start again.
        connection.state.value = ConnectionState.Connected
        withTimeout(5000) { connection.state.first { it == ConnectionState.Idle } }
        assertEquals(DailyTrialState.Expired, expired.trialStateFlow.value.trialState)
    }

    @Test
    fun theTrialLastsTheStoredSessionLengthElseTheVariantsMinutesPlusTheExtraOnes() {
        assertEquals(5L, trial(store(0L)).totalTimeMinutes())

        val store = store(0L)
        store.trialVariantPref.set(TrialVariant("long", 1, TrialType.Default, options = TrialOptions(trialDurationMinutes = 10)), SettingsStore3.properties[15])
        store.trialExtraMinutesPref.set(3L, SettingsStore3.properties[32])
        assertEquals(13L, trial(store).totalTimeMinutes())

        store.trialSessionDurationPref.set(120_000L, SettingsStore3.properties[31])
        assertEquals(2L, trial(store).totalTimeMinutes())
    }

    @Test
    fun onlyATrialOrAnExpiredDailyTrialSubscriptionCountsOnConnect() {
        // A paying user and an expired one without the daily (Recurrent) variant: no count starts.
        for (status in listOf(SubscriptionStatus.ACTIVE, SubscriptionStatus.EXPIRED)) {
            val trial = trial(store(3000L), status)
            connection.state.value = ConnectionState.Connected
            Thread.sleep(1500)
            assertEquals(DailyTrialState.None, trial.trialStateFlow.value.trialState)
            assertEquals(3000L, trial.trialTimeFlow.value)
            connection.state.value = ConnectionState.Idle
        }
        val store = store(3000L)
        store.trialVariantPref.set(TrialVariant("daily", 1, TrialType.Recurrent), SettingsStore3.properties[15])
        val daily = trial(store, SubscriptionStatus.EXPIRED)
        connection.state.value = ConnectionState.Connected
        runBlocking { withTimeout(5000) { daily.trialTimeFlow.first { it < 3000L } } }
        assertEquals(DailyTrialState.Active, daily.trialStateFlow.value.trialState)
    }
}
