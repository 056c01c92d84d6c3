package com.free.vpn.proxy.hotspot

import android.os.Looper
import com.free.vpn.proxy.hotspot.app.PandaApp
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {
    // The payment library's own store (PreferencesStoreImpl) is still missing: a map stands in.
    private val store = object : Preferences2 {
        val values = HashMap<String, String>()
        override suspend fun write(key: String, value: String) { values[key] = value }
        override suspend fun read(key: String): String? = values[key]
    }
    private val headers = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/ok/rest/applicationConfigs/config") { exchange ->
            listOf("appName", "appVersion", "countryCode", "timestamp", "Authorization")
                .forEach { headers.putIfAbsent(it, exchange.requestHeaders.getFirst(it) ?: "-") }
            val body = """{"processings":[{"id":"p1"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/down/") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val client = ConfigClient(AuthorizedApiClient(ClientHolder(HttpClient(OkHttp))), store)
    private val remote = Remote("vpn.app", "3.8.6")

    @After
    fun stop() = server.stop(0)

    @Test
    fun fetchStoresConfigAndTheBaseUrlThatAnswered() = runBlocking {
        val result = fetchConfigs(client, FetchRequest(remote, listOf("$base/down/", "$base/ok/")))

        assertTrue(result.isSuccess)
        assertEquals("""{"processings":[{"id":"p1"}]}""", store.values[ConfigConstants.CONFIG])
        assertEquals("$base/ok", store.values[ConfigConstants.BASE_URL])
        assertTrue(client.ready.value)
        assertEquals("vpn.app", headers["appName"])
        assertEquals("3.8.6", headers["appVersion"])
        assertEquals("CN", headers["countryCode"])
        assertEquals("YOUR_API_KEY", headers["Authorization"])
        assertTrue(headers.getValue("timestamp").toLong() > 0)
    }

    @Test
    fun thePaymentLibraryOfTheStartedAppLoadsItsConfigFromTheUrlsItIsHanded() {
        // The library's entry as the app's object graph hands it on, given the account domains as ConfigSyncer does.
        val library = (RuntimeEnvironment.getApplication() as PandaApp).container.vpnLibrary.get() as ConnectionManager2
        library.fetch(LibInfo(listOf("$base/down/", "$base/ok/"), Remote.PROCESSINGS_NEW, Remote.ENGINES, Remote.CURRENCIES))
        val stored = (DiGlobal.container().registry as ScopeTable).rootScope.get(PreferencesImpl::class, null) as PreferencesImpl
        val until = System.currentTimeMillis() + 10_000
        // The library entry is the app's one (a lazy singleton): an earlier test may have loaded it already.
        while ((!library.isLoaded.value || runBlocking { stored.read(ConfigConstants.BASE_URL) } != "$base/ok") && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(library.isLoaded.value)
        assertEquals("processings_new", headers["appName"])
        assertEquals("$base/ok", runBlocking { stored.read(ConfigConstants.BASE_URL) })
    }

    @Test
    fun givenConfigIsStoredWithoutARequest() = runBlocking {
        val result = fetchConfigs(client, FetchRequest(ConfigString("""{"processings": []}"""), listOf("$base/ok/")))

        assertTrue(result.isSuccess)
        assertEquals("""{"processings":[]}""", store.values[ConfigConstants.CONFIG])
        assertEquals("$base/ok", store.values[ConfigConstants.BASE_URL])
        assertTrue(headers.isEmpty())
    }

    @Test
    fun failingServersStoreNothing() = runBlocking {
        val result = fetchConfigs(client, FetchRequest(remote, listOf("$base/down/", "$base/down/b/")))

        assertTrue(result.exceptionOrNull()!!.message!!.contains("Http error: 500"))
        assertNull(store.values[ConfigConstants.CONFIG])
        assertFalse(client.ready.value)
    }
}
