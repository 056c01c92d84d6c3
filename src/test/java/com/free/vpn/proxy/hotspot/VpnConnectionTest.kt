package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VpnConnectionTest {
    private val log = ArrayList<String>()
    private val logger = object : ConnectionLogger {
        override fun write(message: String) { log.add(message) }
        override fun onDisconnect() {}
    }
    private val server = Server(city = "Frankfurt", country = "DE", domain = "vpn.test", group = "radius",
        config = "client\nremote vpn.test 1194\n")

    private fun connector(login: String?, password: String?) = VpnConnector(
        RuntimeEnvironment.getApplication(), object : NetworkStateProvider {
            override val state = MutableStateFlow<NetworkState>(NetworkState.Available)
        }, server,
        { Pair(login, password) }, CascadeDefaults.CASCADE_CONFIG, logger
    )

    @Test
    fun connectThenStopReportsConnectedThenDisabled() {
        val connector = connector("user", "secret")
        connector.connect()
        assertEquals(VpnConnectionState.Connected, connector.state.value)
        assertTrue(connector.established)
        connector.stop()
        assertTrue(connector.state.value is VpnConnectionState.Disabled)
    }

    /** A profile the engine cannot start (no remote) ends as the cascade's connect timeout has it. */
    @Test
    fun anAttemptTheEngineNeverAnswersEndsInAConnectTimeout() {
        val connector = VpnConnector(RuntimeEnvironment.getApplication(), object : NetworkStateProvider {
            override val state = MutableStateFlow<NetworkState>(NetworkState.Available)
        }, server.copy(config = ""), { Pair("user", "secret") }, CascadeDefaults.CASCADE_CONFIG.copy(serverConnectTimeout = 300L), logger)
        connector.connect()
        waitFor { connector.state.value is VpnConnectionState.Error }
        assertEquals(VpnConnectionState.Error(VpnErrorType.ConnectTimeout, "Connect Timeout!"), connector.state.value)
        connector.stop()
    }

    @Test
    fun refusedCredentialsEndInAuthError() {
        val connector = connector(null, null)
        connector.connect()
        assertEquals(VpnConnectionState.Error(VpnErrorType.AuthError, "AUTH_FAILED"), connector.state.value)
        connector.stop()
    }

    @Test
    fun engineReconnectingThenLostIsReconnectingThenServiceError() {
        val connector = connector("user", "secret")
        connector.connect()
        VpnStatus.updateStateString("RECONNECTING", "", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)
        assertEquals(VpnConnectionState.Reconnecting, connector.state.value)
        VpnStatus.updateStateString("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED)
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED)
        assertEquals(VpnConnectionState.Error(VpnErrorType.VpnServiceError, "NOPROCESS"), connector.state.value)
        connector.stop()
    }
}
