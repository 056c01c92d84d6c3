package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.api.conf.ServersApi
import com.free.vpn.proxy.hotspot.data.remote.intrcept.ServersCryptInterceptor
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.servers.ServersListServer

@RunWith(RobolectricTestRunner::class)
class ServersSyncTest {
    // The servers key and API as DependencyFactory builds them (#46, #45, #44).
    private val cypher = KeyCypher("WHNYRUpGZ0F2UXM2ZVVTUw", 0)

    private fun serversApi(): ServersApi {
        val builder = ApiBuilder().baseUrl("https://config.example/")
            .client(OkHttpClient().newBuilder().addInterceptor(ServersCryptInterceptor(cypher)).build())
        builder.converterFactories.add(JsonConverterFactory.create(Gson()))
        return builder.addCallAdapterFactory(ApiCallAdapterFactory(1)).build().create(ServersApi::class.java)
    }

    @Test
    fun serversListComesDecryptedThroughTheServersApi() = runBlocking {
        val servers = listOf(
            Server(city = "Berlin", country = "DE", countryName = "Germany", domain = "127.0.0.2", group = "radius"),
            Server(city = "Tokyo", country = "JP", countryName = "Japan", domain = "127.0.0.3", group = "radius", vip = true),
        )
        val stub = ServersListServer.start(cypher, servers, "client")
        try {
            val response = serversApi().getServers(stub.url + "rest/servers", "0")
            assertEquals(servers, response.servers)
            assertEquals("client", response.ovpnConfig)
        } finally {
            stub.stop()
        }
    }
}
