package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonCenterAlign
import com.skydoves.balloon.BalloonPlacement
import com.skydoves.balloon.DeferredBalloonGroup
import com.skydoves.balloon.PlacementType
import com.skydoves.balloon.annotations.InternalBalloonApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A compiled suspend block of shape (receiver, continuation) -> result; kind selects the body:
 * 0 shows one balloon of a queued group, 2 runs the config loader's remote steps, 17 starts a
 * VPN connector for its manager.
 */
@OptIn(InternalBalloonApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SuspendBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Continuation<Any?>) -> Any? {

    constructor(
        balloon: Balloon,
        placement: BalloonPlacement,
        group: DeferredBalloonGroup,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, balloon, placement, group)

    constructor(kind: Int, source: Any?, completion: Continuation<*>?) : this(kind, source, null, null)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(kind, first, second, null)

    private suspend fun run(): Any? = when (kind) {
        0 -> showBalloon()
        2 -> (first as ConfigSyncer).loadConfig()
        else -> startConnector()
    }

    private suspend fun showBalloon(): Any? {
        val balloon = first as Balloon
        val placement = second as BalloonPlacement
        val group = third as DeferredBalloonGroup
        when (placement.type) {
            PlacementType.ALIGNMENT ->
                balloon.showAlign(placement.align, placement.anchor, placement.subAnchors, placement.xOff, placement.yOff)
            PlacementType.DROPDOWN -> balloon.showAsDropDown(placement.anchor, placement.xOff, placement.yOff)
            PlacementType.CENTER -> balloon.showAtCenter(placement.anchor, placement.xOff, placement.yOff, BalloonCenterAlign.TOP)
        }
        // A group dismissed one after another holds the next batch until this balloon is gone.
        if (group.dismissSequentially) {
            suspendCancellableCoroutine { continuation ->
                balloon.setOnBalloonDismissListener { if (continuation.isActive) continuation.resume(Unit) }
            }
        }
        return Unit
    }

    // As VpnConnectionManager.connect, for a connector the cascade chose: the manager follows its
    // states from now on.
    private fun startConnector(): Any? {
        val manager = first as VpnConnectionManager
        val connector = second as VpnConnector
        manager.connectionJob?.cancel()
        manager.session.active.set(true)
        manager.currentConnection = connector
        manager.connectionJob = connector.state.onEach { manager.mutableConnectionState.emit(it) }.launchIn(manager.appScope)
        connector.connect()
        return Unit
    }

    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run() }
        return body.startCoroutineUninterceptedOrReturn(completion)
    }
}
