package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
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

    @Test
    fun connectedTrialCountsDownPausesOnDisconnectAndExpiresWithADisconnect() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AccountRepository.init(app, null, null, null)
        val dao = Room.inMemoryDatabaseBuilder(app, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val dataStore = RoomPreferenceDataStore(PlainText, dao)
        dataStore.putLong("trial_session_duration", 3000L)
        val store = SettingsStore3(app, dataStore, MigrationHost(app))
        val settings = AccountRepository2(app)
        settings.setSandboxSubscription(Subscription(subscriptionStatus = SubscriptionStatus.TRIAL))
        val trial = TrialViewModel(store, settings, NotificationSettingsStore(dataStore), connection)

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
        val app = RuntimeEnvironment.getApplication()
        AccountRepository.init(app, null, null, null)
        val dao = Room.inMemoryDatabaseBuilder(app, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val dataStore = RoomPreferenceDataStore(PlainText, dao)
        dataStore.putLong("trial_session_duration", 1000L)
        val store = SettingsStore3(app, dataStore, MigrationHost(app))
        store.trialVariantPref.set(TrialVariant("daily", 1, TrialType.Recurrent), SettingsStore3.properties[15])
        store.dailyWelcomeShow = true
        val settings = AccountRepository2(app)
        settings.setSandboxSubscription(Subscription(subscriptionStatus = SubscriptionStatus.TRIAL))
        val trial = TrialViewModel(store, settings, NotificationSettingsStore(dataStore), connection)

        connection.state.value = ConnectionState.Connected
        withTimeout(5000) { trial.trialStateFlow.first { it.trialState == DailyTrialState.DailyExpired } }
        // Expired for the day: the connection drops and the day of the expiry is stored.
        withTimeout(5000) { connection.state.first { it == ConnectionState.Idle } }
        withTimeout(5000) { while (store.trialRecord!!.trialExpireTime == null) delay(50) }
        assertEquals(DailyTrialState.DailyExpired, store.trialRecord!!.lastState)

        // A new start on (or after) that day resets the daily trial: no state, the whole time again.
        val next = TrialViewModel(store, settings, NotificationSettingsStore(dataStore), connection)
        withTimeout(5000) { next.trialStateFlow.first { it.trialState == DailyTrialState.None } }
        withTimeout(5000) { next.trialTimeFlow.first { it == 1000L } }
        assertEquals(false, store.dailyWelcomeShow)
    }
}
