package com.free.vpn.proxy.hotspot

import android.content.Context
import android.os.PowerManager
import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV4Event
import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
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
class VpnConnectManagerTest {
    @Test
    fun toggleConnectsThenDisconnects() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val settings = AccountRepository2(context)
        settings.saveString("radius_login", "user")
        settings.saveString("radius_pass", "secret")
        val events = ArrayList<AnalyticsEvent>()
        val analytics = object : AnalyticsTracker {
            override fun getTestIds() = LinkedHashMap<String, String>()
            override fun sendEvent(eventData: AnalyticsEvent, factBuy: Boolean, oneTime: Boolean) { events.add(eventData) }
        }
        val logger = object : ConnectionLogger {
            override fun write(message: String) {}
            override fun onDisconnect() {}
        }
        val network = object : NetworkStateProvider { override val state = MutableStateFlow<NetworkState>(NetworkState.Available) }
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val plain = object : SecurityProvider {
            override fun encrypt(value: String) = value
            override fun decrypt(value: String) = value
        }
        val store = SettingsStore3(context, RoomPreferenceDataStore(plain, dao), MigrationHost(context))
        val manager = VpnConnectionManager(context, store, settings, object : ServerDataSource {},
            CoroutineScope(Dispatchers.Unconfined), network, HttpClientHolder(store), object : PermissionHandler {},
            analytics, logger)
        val connect = ConnectManager(context, settings, store, manager,
            context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        manager.serverEvents.value = Server(city = "Frankfurt", domain = "vpn.test", group = "radius",
            config = "remote vpn.test 1194\n")

        connect.toggleConnection()
        withTimeout(20_000) { connect.state.first { it == ConnectionState.Connected } }
        assertEquals(VpnConnectionState.Connected, connect.vpnStatus.value)

        connect.toggleConnection()
        withTimeout(20_000) { connect.state.first { it == ConnectionState.Idle } }
        assertTrue(connect.vpnStatus.value is VpnConnectionState.Disabled)
        assertEquals(listOf(ConnectionStatusV4Event.Status.touch_connect, ConnectionStatusV4Event.Status.touch_disconnect_connected,
            ConnectionStatusV4Event.Status.user_disconnected), events.map { (it as ConnectionStatusV4Event).status })

        // A tap while connecting (the engine has not answered yet) cancels: the connection settles at
        // Idle and no new one starts.
        manager.mutableState.value = VpnConnectionState.Connecting
        withTimeout(20_000) { connect.state.first { it == ConnectionState.Connecting } }
        connect.toggleConnection()
        withTimeout(20_000) { connect.state.first { it == ConnectionState.Idle } }
        delay(2_000)
        assertEquals(ConnectionState.Idle, connect.state.value)
        assertTrue(ConnectionStatusV4Event.Status.touch_disconnect_connecting in events.map { (it as ConnectionStatusV4Event).status })
    }
}
