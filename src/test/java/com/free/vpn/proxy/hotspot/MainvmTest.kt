package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainvmTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun theStoredTutorialRunsToItsEndActionAndSkipIsRemembered() {
        val context = RuntimeEnvironment.getApplication()
        AppPrefs.init(context)
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))
        val connect = ActionDetails(TutorialStep.Idle, "Connect", "Next", "Skip", "Tap to connect")
        val servers = ActionDetails(TutorialStep.ServerList, "Servers", "Next", null, "Pick a country")
        store.tutorialConfig = TutorialConfig(TextBundle("Done", "Done"), listOf(connect, servers), emptyList())
        val events = mutableListOf<Any?>()
        val analytics = object : AnalyticsTracker {
            override fun getTestIds() = LinkedHashMap<String, String>()
            override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {
                events += (eventData as AnalyticsEventImpl).data["action"]
            }
        }
        val tutorial = TutorialPresenter(store, analytics)

        tutorial.advance()
        assertEquals(TutorialState.Shown(connect), tutorial.state.value)
        tutorial.advance()
        assertEquals(TutorialState.Shown(servers.copy(mainAction = TextBundle("Done", "Done"))), tutorial.state.value)
        assertEquals(listOf("TutorialStep_Idle", "TutorialCompleted", "TutorialStep_ServerList"), events)

        tutorial.skip()
        assertEquals(TutorialState.Hidden, tutorial.state.value)
        assertTrue(AppPrefs.prefs.getBoolean("splash_showed", false))
    }
}
