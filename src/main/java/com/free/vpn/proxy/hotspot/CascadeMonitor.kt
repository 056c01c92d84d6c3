package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The servers tried in the running connection cascade ([entries]), guarded by [lock]. */
class ConnectionAttempts {
    val lock = ReentrantLock()
    @Volatile var active = false
    val entries = ArrayList<Any?>()
}

/**
 * Watches a connection cascade: [timeoutEvents] ends once [timeoutMs] (the cascade config's
 * cascadeTimeout) has passed; [job] collects it in [scope].
 */
class CascadeMonitor(val scope: CoroutineScope, private val timeoutMs: Long) {
    @Volatile var job: Job? = null
    val started = AtomicBoolean(false)
    val timeoutEvents: Flow<Unit> = flow {
        delay(timeoutMs)
        emit(Unit)
    }
}

/** Ends a cascade that is still connecting when its time is up; kind names the call site. */
class CascadeTimeoutHandler(private val manager: VpnConnectionManager, private val kind: Int) : (VpnConnector) -> Unit {
    override fun invoke(connector: VpnConnector) {
        // A cascade the user ended, or one that another connection replaced, is left alone.
        if (!manager.session.active.get() || manager.currentConnection !== connector
            || connector.state.value is VpnConnectionState.Connected
        ) {
            return
        }
        manager.logSession("Connection Cascade timed out")
        connector.stop()
        manager.emitState(VpnConnectionState.Error(VpnErrorType.CascadeConnectionTimeout))
    }
}

/**
 * The end of a cascade's timeout watch, of shape (collector, cause, continuation) -> result: a
 * watch that ran out (cause null) hands the connector to [onTimeout]; a cancelled one does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class CascadeCompletion(
    private val onTimeout: CascadeTimeoutHandler,
    private val connector: VpnConnector,
    completion: Continuation<*>?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(collector: Any?, cause: Any?, completion: Any?): Any? {
        if (cause == null) {
            onTimeout(connector)
        }
        return Unit
    }
}

/** An event published on the [EventBus]. */
interface AppEvent
