package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.cascade.ErrorCaseRule
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** A new id for a connection session. */
fun newSessionId(): String = UUID.randomUUID().toString()

/**
 * One connection to one server: hands the server's profile with the RADIUS credentials to the VPN
 * engine and follows the engine's states through a VpnStateListener.
 */
class VpnConnector(
    val context: Context,
    val networkStatusWatcher: NetworkStateProvider,
    val server: Server,
    /** Yields the stored RADIUS login and password, each null when missing. */
    val credentials: () -> Pair<String?, String?>,
    val cascadeConfig: ServersCascadeConfig,
    val logger: ConnectionLogger,
) {
    var connectionId: String = newSessionId()
    var established = false
    var startedAt = System.currentTimeMillis()
    var isRetrying = false

    /** The cascade's rule for the error case this connection is in; null while none applies. */
    var errorCaseRule: ErrorCaseRule? = null

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var connectJob: Job? = null
    var disconnectJob: Job? = null
    var monitorJob: Job? = null

    private val mutableState = MutableStateFlow<VpnConnectionState>(VpnConnectionState.Idle())
    val state: StateFlow<VpnConnectionState> = mutableState.asStateFlow()
    val stateFlow: StateFlow<VpnConnectionState> get() = state

    private val stateListener = VpnStateListener(this)

    init {
        // Each state runs its follow-up (VpnUiCoroutine kind 4): the connect timeout, the clean-up at the end.
        state.onEach { VpnUiCoroutine(4, this).run(scope, it) }.launchIn(scope)
    }

    fun setState(newState: VpnConnectionState) {
        logMessage("State: $newState")
        if (newState is VpnConnectionState.Connected || newState is VpnConnectionState.Reconnected) {
            established = true
        }
        mutableState.value = newState
    }

    fun logMessage(message: String) {
        logger.write("$connectionId: $message")
    }

    fun connect() {
        startedAt = System.currentTimeMillis()
        setState(VpnConnectionState.Connecting)
        val (login, password) = credentials()
        val profile = VpnProfile(server.city.ifEmpty { server.domain }, server.config)
        profile.username = login
        profile.password = password
        if (AppPrefs.isSplitTunnelingEnabled) profile.mAllowedAppsVpn.addAll(ExcludedAppsRepository.excludedApps())
        VpnStatus.addStateListener(stateListener)
        OpenVPNService.startVpn(context, profile)
    }

    fun stop() {
        OpenVPNService.stopVpn()
        VpnStatus.removeStateListener(stateListener)
        monitorJob?.cancel()
        scope.launch { stopJobs() }
    }
}
