package com.free.vpn.proxy.hotspot

import android.content.Context

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.remote.analytics.AnalyticsRemoteRepositoryImpl
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /** The settings table, kept in memory. */
    private class MemoryKeyValueDao : KeyValueDao {
        val rows = HashMap<String, KeyValueEntry>()
        override fun findKey(key: String) = rows[key]
        override fun insert(entry: KeyValueEntry) { rows[entry.key] = entry }
        override fun deleteByKey(key: String) = if (rows.remove(key) != null) 1 else 0
    }

    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun storedConfigIsReadBackAndFollowedByItsFlow() {
        val context: Context = RuntimeEnvironment.getApplication()
        val dao = MemoryKeyValueDao()
        val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))
        val config = UpdateConfig(300, "http://127.0.0.1/upd.apk")

        store.updateConfig = config

        assertEquals(config, store.updateConfigState.value)
        assertEquals(config, SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context)).updateConfig)
    }

    @Test
    fun userActionReachesTheIntakeWithTheBaseParameters() {
        val received = LinkedBlockingQueue<Pair<String, String>>()
        val intake = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        intake.createContext("/") { exchange ->
            received.add(exchange.requestURI.path to exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        intake.start()
        try {
            val context: Context = RuntimeEnvironment.getApplication()
            val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, MemoryKeyValueDao()), MigrationHost(context))
            store.preferredMetricUrl = "http://127.0.0.1:" + intake.address.port
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AnalyticsApi::class.java)
            val attribution = object : AttributionDataRepository2 {
                override suspend fun getAttributionData(): Map<String, Any?> = mapOf("source" to "store", "email" to "a@b.example")
            }
            val tracker: AnalyticsTracker = AnalyticsTracker2(
                context, AccountRepository2(context), store, AnalyticsEventCache(),
                AnalyticsRemoteRepositoryImpl(object : NetworkStatusWatcher {}, api, store), attribution,
            )

            tracker.track(AnalyticsEventImpl(620, "UserActionsAndroid", mapOf("action" to "SupportIconClicked")))

            val (path, body) = received.poll(20, TimeUnit.SECONDS)!!
            assertEquals("/events/620/UserActionsAndroid", path)
            val params = Gson().fromJson(body, Map::class.java)
            assertEquals("SupportIconClicked", params["action"])
            assertEquals(context.packageName, params["package_name"])
            assertEquals("store", params["source"])
            assertEquals("SEO_CN_D", params["TrafficSourceType"])
            assertEquals(null, params["email"])
            assertEquals("default", params["TrialTestID"])
        } finally {
            intake.stop(0)
        }
    }
}
