package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.remote.analytics.AnalyticsRemoteRepositoryImpl
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import server.analytics.AnalyticsIntake

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The settings database as DependencyFactory opens it (#9, #8), here in memory. */
    private fun settingsDao(): KeyValueDao =
        Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()

    private fun settingsStore(dao: KeyValueDao) =
        SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))

    @Test
    fun storedConfigIsReadBackAndFollowedByItsFlow() {
        val dao = settingsDao()
        val store = settingsStore(dao)
        val config = UpdateConfig(300, "http://127.0.0.1/upd.apk")

        store.updateConfig = config

        assertEquals(config, store.updateConfigState.value)
        assertEquals(config, settingsStore(dao).updateConfig)
    }

    @Test
    fun userActionReachesTheIntakeWithTheBaseParameters() {
        val intake = AnalyticsIntake.start()
        try {
            val store = settingsStore(settingsDao())
            store.preferredMetricUrl = intake.url
            val api = Retrofit.Builder().baseUrl(intake.url).build().create(AnalyticsApi::class.java)
            val attribution = object : AttributionDataRepository2 {
                override suspend fun getAttributionData() = mutableMapOf("source" to "store", "email" to "a@b.example")
                override suspend fun loadLocal(): String? = null
                override suspend fun attribute(data: String, source: AttributionSource) = Unit
                override fun save(response: AccountResponse) = Unit
            }
            val tracker: AnalyticsTracker = AnalyticsTracker2(
                context, AccountRepository2(context), store, AnalyticsEventCache(),
                AnalyticsRemoteRepositoryImpl(object : NetworkStateProvider {
                    override val state = MutableStateFlow<NetworkState>(NetworkState.Available)
                }, api, store), attribution,
            )

            tracker.track(AnalyticsEventImpl(620, "UserActionsAndroid", mapOf("action" to "SupportIconClicked")))

            val event = intake.next(20)!!
            assertEquals(620, event.project)
            assertEquals("UserActionsAndroid", event.name)
            assertEquals("SupportIconClicked", event.params["action"])
            assertEquals(context.packageName, event.params["package_name"])
            assertEquals("store", event.params["source"])
            assertEquals("SEO_CN_D", event.params["TrafficSourceType"])
            assertNull(event.params["email"])
            assertEquals("default", event.params["TrialTestID"])
        } finally {
            intake.stop()
        }
    }
}
