package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.ServersRepository
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.servers.ServersListServer

@RunWith(RobolectricTestRunner::class)
class ServersSyncTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    private object NoAnalytics : AnalyticsTracker {
        override fun getTestIds() = LinkedHashMap<String, String>()
        override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {}
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    // The servers key and API as DependencyFactory builds them (#46, #45, #44).
    private val cypher = KeyCypher("WHNYRUpGZ0F2UXM2ZVVTUw", 0)

    private val servers = listOf(
        Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "127.0.0.2", group = "radius", config = "remote 127.0.0.2"),
        Server(city = "Tokyo", country = "JP", countryName = "Japan", domain = "127.0.0.3", group = "radius", vip = true),
    )

    private fun serversApi(): ServersApi {
        val builder = ApiBuilder().baseUrl("https://config.example/")
            .client(OkHttpClient().newBuilder().addInterceptor(ServersCryptInterceptor(cypher)).build())
        builder.converterFactories.add(JsonConverterFactory.create(Gson()))
        return builder.addCallAdapterFactory(ApiCallAdapterFactory(1)).build().create(ServersApi::class.java)
    }

    @Test
    fun serversListComesDecryptedThroughTheServersApi() = runBlocking {
        val stub = ServersListServer.start(cypher, servers, "client")
        try {
            val response = serversApi().getServers(stub.url + "rest/servers", "0")
            assertEquals(servers, response.servers)
            assertEquals("client", response.ovpnConfig)
        } finally {
            stub.stop()
        }
    }

    private fun settingsDao(): KeyValueDao =
        Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()

    private fun settingsStore(vararg urls: String) =
        SettingsStore3(context, RoomPreferenceDataStore(PlainText, settingsDao()), MigrationHost(context)).apply {
            configApiUrlsPref.set(urls.toList(), SettingsStore3::configApiUrls)
        }

    @Test
    fun aServersUrlThatFailsGivesWayToTheNext() = runBlocking {
        val gone = ServersListServer.start(cypher, servers).apply { stop() }
        val stub = ServersListServer.start(cypher, servers)
        try {
            val result = ServersRepository(serversApi(), settingsStore(gone.url, stub.url), NoAnalytics).fetchServers("0")
            assertEquals(servers.map { it.city }, result.getOrThrow().map { it.city })
        } finally {
            stub.stop()
        }
    }

    @Test
    fun syncStoresTheServersListInRoom() = runBlocking {
        val stub = ServersListServer.start(cypher, servers, "client")
        try {
            val store = settingsStore(stub.url)
            val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
            val settings = AccountRepository2(context)
            val local = LocalServersRepository(db.getServersDaoV2(), settings, KeyCypher("MzI1dWhlc3g4VUpuQnRiSA", 0))
            val sync = ServersSyncInteractorImpl(
                ServersRepository(serversApi(), store, NoAnalytics), local, AssetJsonReader(context.assets), settings, cypher
            )

            assertTrue(sync.fetchConfig().isSuccess)
            val stored = local.getLocalServers().sortedBy { it.city }
            assertEquals(listOf("Berlin", "Tokyo"), stored.map { it.city })
            assertEquals("client\nremote 127.0.0.2", stored[0].config)
        } finally {
            stub.stop()
        }
    }
}
