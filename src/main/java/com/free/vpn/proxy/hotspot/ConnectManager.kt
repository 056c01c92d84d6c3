/*
 * Turns a single connect/disconnect control into calls on the VPN controller, and mirrors the
 * controller's status back as a three-step connection state. A collector started in init maps each
 * VpnConnectionState to Idle, Connecting or Connected, and sends error types out on an event flow.
 * toggleConnection picks disconnect or connect from that mapped state, logging an analytics status
 * first. Connecting runs on an IO scope under a partial wake lock, released when the job ends or
 * after two minutes, whichever comes first.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.os.PowerManager
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV4Event
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ConnectManager(
    private val context: Context,
    private val settings: AppSettings,
    settingStore: SettingsStore3,
    val cascadeController: VpnConnectionManager,
    powerManager: PowerManager
) : ConnectionManager {

    // Initialization

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * This is the latest connect job, checked so that a second connect does not start while one is
     * running.
     */
    private var connectJob: Job? = null

    /**
     * A partial wake lock keeps the CPU running with the screen off while a connect is in
     * progress.
     */
    private val connectWakeLock: PowerManager.WakeLock =
        powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "web.accelerator.new.util:connect"
        )


    // State
    private val connectionState = MutableStateFlow(ConnectionState.Idle)
    /**
     * This exposes the mutable flow itself, so callers typed against it could also write to it.
     */
    override val state = connectionState

    /**
     * There is no replay and the buffer holds 5 events; when full, the oldest is dropped, so
     * tryEmit does not suspend or fail. Events sent while nothing collects are lost.
     */
    private val events = MutableSharedFlow<Any>(
        0,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val connectionEvents = events

    /**
     * The controller's own status flow is shared here, so vpnStatus and the mapping below see the
     * same values.
     */
    private val cascadeStatus = cascadeController.mutableState
    override val vpnStatus = cascadeStatus
    override val cascadeEvents = cascadeController.events

    /**
     * The mapping collector runs on the manager's scope for as long as that scope lives.
     */
    init {
        scope.launch {
            runCatching {

            }
        }
        // Process changes in cascade vpn to update our state.
        cascadeStatus
            .onEach { vpnState ->
                connectionState.value = when (vpnState) {
                    is VpnConnectionState.Connected, is VpnConnectionState.Reconnected -> ConnectionState.Connected
                    // A failed connection maps to Idle like a disconnect, so the next toggle
                    // connects again; its error type goes out as an event (the screen's dialog).
                    is VpnConnectionState.Disabled, is VpnConnectionState.Idle -> ConnectionState.Idle
                    is VpnConnectionState.Error -> ConnectionState.Idle.also { events.tryEmit(vpnState.errorType) }
                    is VpnConnectionState.Connecting, is VpnConnectionState.WaitingIpChange,
                    is VpnConnectionState.Reconnecting -> ConnectionState.Connecting
                }
            }
            .launchIn(scope)
    }

    /**
     * Toggle connection.
     */
    override fun toggleConnection() {
        // For example, a tap while Connecting disconnects and so cancels the attempt, while a tap
        // in Idle, including after an error, connects.
        when (connectionState.value) {
            ConnectionState.Connected -> {
                cascadeController.sendConnectionStatus(
                    ConnectionStatusV4Event.Status.touch_disconnect_connected
                )
                disconnect()
            }
            ConnectionState.Connecting -> {
                cascadeController.sendConnectionStatus(
                    ConnectionStatusV4Event.Status.touch_disconnect_connecting
                )
                disconnect()
            }
            else -> {
                cascadeController.sendConnectionStatus(ConnectionStatusV4Event.Status.touch_connect)
                // The extension call launches on the manager's IO scope.
                scope.connect()
            }
        }
    }

    override fun disconnect() {
        cascadeController.disconnect(true)
    }

    /**
     * Starts the connect job, holding the wake lock until it completes.
     */
    private fun CoroutineScope.connect() {
        // Don't launch, if we somehow have not ended previous job
        if (connectJob?.isActive == true) {
            // A tap while the previous job is still active is logged and ignored.
            Registry.defaultInstance.e("Trying to start connect job while previous is still running")
            return
        }

        val wakeLock = connectWakeLock
        // The timeout frees the lock even if the connect call never returns.
        wakeLock.acquire(CONNECT_TIMEOUT)
        // runCatching swallows any exception from connecting, so the job always completes and the
        // completion handler runs.
        val job = launch(block = {
            runCatching {
                legacyConnect()
            }
        })
        // This runs on normal completion and on cancellation; isHeld is checked because the
        // timeout may already have freed the lock.
        job.invokeOnCompletion {
            runCatching {
                if (wakeLock.isHeld) wakeLock.release()
            }
        }

        connectJob = job
    }

    companion object {
        /**
         * Two minutes, which is 120000 ms.
         */
        val CONNECT_TIMEOUT = TimeUnit.MINUTES.toMillis(2)
    }


    private fun legacyConnect() {
        cascadeController.connect()
    }
}

/** The name the object graph (DependencyFactory) gives it. */
typealias VpnServiceConnector = ConnectManager
