/*
 * Runs one VPN session at a time. connect picks a server when serverEvents holds none, builds a
 * VpnConnector for RADIUS, PPTP or SSTP servers, and forwards that connector's states into
 * mutableConnectionState, exposed as connectionState. On a server's own error the cascade moves to
 * another server, counting tries in session.tryCounter up to cascadeServersLimit. disconnect stops
 * the connector and session, reports a user disconnect to analytics, and gives the session and
 * connection fresh ids. Messages put on mutableEvents are written to the logger together with the
 * session id.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV4Event
import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class VpnConnectionManager(
    val context: Context,
    settingsStore: SettingsStore3,
    val appSettings: AppSettings,
    val dao: ServerDataSource,
    val appScope: CoroutineScope,
    val networkStatusWatcher: NetworkStateProvider,
    val tlsProbeProvider: HttpClientHolder,
    val permissionDelegate: PermissionHandler,
    val analytics: AnalyticsTracker,
    val logger: ConnectionLogger
) {

    public var currentConnection: VpnConnector? = null

    /**
     * Collects the current connector's states. connect cancels it before starting another, and
     * disconnect cancels and joins it.
     */
    public var connectionJob: Job? = null

    val tag = VpnConnectionManager::class.java.simpleName + ":"

    /**
     * A null result from the settings store falls back to CascadeDefaults.CASCADE_CONFIG.
     */
    val cascadeConfig: ServersCascadeConfig = settingsStore.getCascadeConfig()
        ?: CascadeDefaults.CASCADE_CONFIG

    val networkStatus = networkStatusWatcher.state

    val session = ConnectionSession(cascadeConfig)

    /** The cascade started by PipelineCoroutine kind 24: the servers it tried and its timeout. */
    val attempts = ConnectionAttempts()

    val cascadeMonitor = CascadeMonitor(appScope, cascadeConfig.cascadeTimeout)

    /**
     * Replays the last message and buffers two more. When full it drops the oldest, so emitting
     * never suspends.
     */
    val mutableEvents = MutableSharedFlow<String>(1, 2, BufferOverflow.DROP_OLDEST)

    val events = mutableEvents

    /**
     * Starts as null, which the init block filters out. As a StateFlow it also skips a message
     * equal to the one before, so a repeated message is logged once.
     */
    val eventsState = events.stateIn(appScope, SharingStarted.Companion.Eagerly, null)

    val mutableConnectionState = MutableStateFlow<VpnConnectionState>(VpnConnectionState.Idle())

    val connectionState = mutableConnectionState.stateIn(
        appScope,
        SharingStarted.Eagerly,
        VpnConnectionState.Idle()
    )

    /**
     * Same flow as mutableConnectionState, so emitState and direct emits write to one state.
     */
    val mutableState = mutableConnectionState

    val pendingItems = ArrayList<Any>()

    /** The server to connect to, as the server list hands it on. */
    val serverEvents = MutableStateFlow<Server?>(null)

    init {
        networkStatus.onEach {
        }.launchIn(appScope)

        connectionState.onEach {
        }.launchIn(appScope)

        eventsState.filterNotNull()
            .onEach {
                logSession(it)
            }.launchIn(appScope)

        appScope.launch {
            connectionState.collect { }
        }
    }

    /**
     * Writes the session id line before the message; a null message writes the id alone.
     */
    public fun logSession(message: String?) {
        val disposable = logger

        disposable.write(tag + session.id)
        message?.let { disposable.write(tag + it) }
    }

    /**
     * Starts a connection to the chosen server and follows its states. With no server chosen,
     * ServerSelectionCoroutine picks one by the VIP status, which becomes the chosen server; with
     * none to pick, or a server of a protocol the app doesn't connect with, the state becomes an error.
     */
    public fun connect(cascadeStep: Boolean = false) {
        // Only a fresh connect resets the try counter; cascade steps keep counting toward
        // cascadeServersLimit.
        if (!cascadeStep) session.tryCounter.set(0)
        if (serverEvents.value == null) {
            // Selection runs in a coroutine and calls connect again once a server is emitted, so
            // this call returns before any state changes.
            appScope.launch {
                val server = ServerSelectionCoroutine(this@VpnConnectionManager, null).select()
                    ?: return@launch emitState(VpnConnectionState.Error(VpnErrorType.VpnServiceError, "No server"))
                ServerSelectionCoroutine(this@VpnConnectionManager, server).emitServer()
                connect(cascadeStep)
            }
            return
        }
        // A connection left from an earlier attempt (one that failed) stops following the engine.
        connectionJob?.cancel()
        currentConnection?.stop()
        val connection = createConnection(serverEvents.value)
        if (connection == null) {
            emitState(VpnConnectionState.Error(VpnErrorType.VpnServiceError, "No server"))
            return
        }
        session.active.set(true)
        currentConnection = connection
        // Example with cascadeServersLimit 3: the first and second server errors raise the counter
        // to 1 and 2 and start the next server without showing the error. The third raises it to 3
        // and emits CascadeServersLimitReached instead of the error.
        connectionJob = connection.state.onEach {
            if (it !is VpnConnectionState.Error || !tryNextServer(connection.server, it.errorType)) mutableConnectionState.emit(it)
        }.launchIn(appScope)
        connection.connect()
    }

    /**
     * A server's failed try in the servers cascade hands on the next server that
     * ServerSelectionCoroutine picks and connects it; past cascadeServersLimit tries the cascade
     * ends. False when the cascade doesn't go on: the session ended, the error isn't the server's,
     * or no server is left.
     */
    private suspend fun tryNextServer(failed: Server, error: VpnErrorType): Boolean {
        // Once disconnect clears session.active, an error still arriving from the stopped
        // connector is forwarded instead of starting a new server.
        if (!session.active.get() || error !in SERVER_ERRORS) return false
        if (session.tryCounter.incrementAndGet() >= cascadeConfig.cascadeServersLimit) {
            mutableConnectionState.emit(VpnConnectionState.Error(VpnErrorType.CascadeServersLimitReached))
            return true
        }
        val next = ServerSelectionCoroutine(this, failed).select() ?: return false
        ServerSelectionCoroutine(this, next).emitServer()
        // Launched separately because connect cancels connectionJob, which is the coroutine
        // running this collector.
        appScope.launch { connect(true) }
        return true
    }

    public fun disconnect(userInitiated: Boolean) {
        logger.onDisconnect()

        val s = session

        if (userInitiated) {
            if (s.active.get()) {
                // The status is sent before the ids below are renewed, so the event carries the
                // ending connection's ids.
                if (mutableConnectionState.asStateFlow().value is VpnConnectionState.Connected) {
                    sendConnectionStatus(ConnectionStatusV4Event.Status.user_disconnected)
                }
            } else {
                emitState(VpnConnectionState.Disabled())
            }
        }

        currentConnection?.stop()
        s.active.set(false)

        s.scope.launch { s.stop() }

        // disconnect is not suspending, so the join happens in a launched coroutine and may finish
        // after this method returns.
        connectionJob?.let { job ->
            appScope.launch { job.cancelAndJoin() }
        }

        s.active.set(false)
        s.attempts.set(0)
        // A fresh session id and start time make later events and durations belong to the next
        // session.
        s.id = newSessionId()
        s.startedAt = System.currentTimeMillis()

        currentConnection?.let { conn ->
            conn.connectionId = newSessionId()
            conn.established = false
            conn.startedAt = System.currentTimeMillis()
        }
    }

    public fun createConnection(server: Server?): VpnConnector? {
        if (server != null) {
            val radiusCredentials = RadiusCredentialsProvider(appSettings)

            val group = server.group
            val type = VpnProtocol.fromGroup(group)

            // Any other protocol, or a null server, yields null, which connect turns into a "No
            // server" error.
            when (type) {
                VpnProtocol.RADIUS,
                VpnProtocol.PPTP,
                VpnProtocol.SSTP -> return VpnConnector(
                    context,
                    networkStatusWatcher,
                    server,
                    radiusCredentials,
                    cascadeConfig,
                    logger
                )
                else -> {}
            }
        }
        return null
    }

    private companion object {
        /** The errors of one server, after which the cascade tries another. */
        val SERVER_ERRORS = setOf(VpnErrorType.VpnServiceError, VpnErrorType.ConnectTimeout, VpnErrorType.IpCheckError)
    }

    public fun sendConnectionStatus(status: ConnectionStatusV4Event.Status) {
        val sess = session
        val sessionId = sess.id
        val connId = currentConnection?.connectionId.orDefault("")

        val account = appSettings.accountFlow.value
        val email = account?.user?.email

        val account2 = appSettings.accountFlow.value
        val phone = account2?.user?.phone

        val server = currentConnection?.server

        // Example: a session started 90000 ms earlier gives a duration of 90000. With no current
        // connection, the handshake age is measured from 0, so it equals the current epoch millis.
        val duration = System.currentTimeMillis() - sess.startedAt
        val lastHandshake = System.currentTimeMillis() - (currentConnection?.startedAt ?: 0L)

        val event = ConnectionStatusV4Event(
            status,
            connId,
            sessionId,
            server,
            duration,
            lastHandshake,
            email,
            phone
        )

        analytics.track(event)
    }

    /**
     * Emits in a launched coroutine, so the new state is not yet visible when this returns.
     */
    public fun emitState(state: VpnConnectionState) {
        appScope.launch { mutableState.emit(state) }
    }
}
