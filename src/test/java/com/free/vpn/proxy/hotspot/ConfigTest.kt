package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ConfigApi
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.config.AppConfigServer

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    private class Events : AnalyticsTracker {
        val sent = CopyOnWriteArrayList<AnalyticsEvent>()
        override fun getTestIds() = LinkedHashMap<String, String>()
        override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) {
            sent.add(eventData)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = Events()
    // The payment library's entry, keeping what the app hands its config load.
    private val library = object : ConnectionManager2 by DefaultConnectionManager(Any(), object : ConnectionConfig {}) {
        var info: LibInfo? = null
        override fun fetch(info: LibInfo) { this.info = info }
    }
    // The documents are read at each request, so the server's own URL can go in after it started.
    private val documents = HashMap<String, String>()
    private val server = AppConfigServer.start(documents)

    @Before
    fun start() {
        // What the start does before any config load: the app for ActivityRouter, the app prefs.
        ActivityRouter.instance.init(RuntimeEnvironment.getApplication())
        AppPrefs.init(context)
        documents["accountDomainsList"] = """{"domains":["https://lib.example/"]}"""
        documents["appDomainList"] = """{"domains":["${server.url}"]}"""
        documents["metricDomainsList"] = """{"domains":["https://metric.example/"]}"""
        documents["mainAppConfig/seo"] = """{"trialConfig":{},"account_web_link":"https://account.example/"}"""
        documents["serversCascadeConfig"] = """{"enabled":true,"serverConnectTimeout":15000}"""
        documents["pushConf/seo"] = """{"notifications":[{"id":"n1"}]}"""
        documents["faqConfig"] = "{}"
    }

    @After
    fun stop() = server.stop()

    // ConfigApi as the object graph builds it (DependencyFactory #1).
    private fun configApi(): ConfigApi {
        val builder = ApiBuilder().baseUrl("https://config.example/").client(OkHttpClient())
        builder.converterFactories.add(JsonConverterFactory.create(Gson()))
        return builder.build().create(ConfigApi::class.java)
    }

    private val dataStore = RoomPreferenceDataStore(
        PlainText,
        Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao(),
    )

    // The config domains: a closed port first, then the localhost config server.
    private fun settings() = SettingsStore3(context, dataStore, MigrationHost(context)).apply {
        configApiUrls2 = listOf("http://127.0.0.1:9/", server.url)
    }

    @Test
    fun loadConfigStoresWhatTheConfigDomainsSend() = runBlocking {
        val settings = settings()
        val pushSettings = NotificationSettingsStore(dataStore)
        val syncer = ConfigSyncer(configApi(), settings, pushSettings, AssetJsonReader(context.assets), { library }, analytics)

        syncer.loadConfig()

        // The account domains go to the payment library; each other document is stored where the app reads it.
        assertEquals(listOf("https://lib.example/"), settings.libApiUrls)
        assertEquals(listOf("https://lib.example/"), library.info?.urls)
        assertEquals(listOf(server.url), settings.configApiUrls2)
        assertEquals(listOf("https://metric.example/"), settings.advApiUrls)
        assertEquals("https://account.example/", AppPrefs.prefs.getString("account_web_link", ""))
        assertNotNull(settings.remoteTrialConfig)
        assertEquals(15000L, settings.getCascadeConfig()?.serverConnectTimeout)
        assertEquals(listOf("n1"), pushSettings.observeConfig().value?.notifications?.map { it.id })
        assertNotNull(settings.faqConfig)
        // A document the server does not have (404) leaves the stored value as it was.
        assertNull(settings.tutorialConfig)
        // Each answer and each failure (the closed port) is reported.
        assertTrue(analytics.sent.any { it.name == "InternalApiEvents" && it.data["domain"] == server.url && it.data["result"] == "SUCCESS" })
        assertTrue(analytics.sent.any { it.name == "InternalApiEvents" && it.data["code"] == "null" && it.data["result"] == "ERROR" })
    }

    @Test
    fun updateConfigComesFromTheNextDomainAndTheBuildsFlavor() {
        // No document for the signing certificate's hash: the update config is asked for by flavor.
        documents["updateConfig/chinaSeoDirect"] = """{"versionCode":300,"link":"https://config.example/app.apk"}"""

        val config = RemoteRepository(context, settings(), { library }, analytics).syncUpdatesConfig().blockingGet()

        assertEquals(UpdateConfig(300, "https://config.example/app.apk"), config)
    }
}
