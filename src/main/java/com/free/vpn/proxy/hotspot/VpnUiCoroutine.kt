/*
 * Runs one suspend task chosen by taskKind. Each kind casts payload, and for most kinds the
 * stashed argument, to its own types, then does one step: work on a database writer connection, a
 * live-data reload, trial-ticker handling, a reaction to a VPN state, an error event, fragment
 * rendering, or WebView script evaluation. Kind 2 loops by building new kind 1 instances. Every
 * kind returns Unit except the default branch, which returns the script result string.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.room.useWriterConnection
import androidx.room.util.performSuspending
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.config.TrialType
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Connected
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Connecting
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Disabled
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Error
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Idle
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Reconnected
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.Reconnecting
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState.WaitingIpChange
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * taskKind picks the branch of run. payload is the input fixed at construction, while run's
 * stashed argument carries per-call data; kinds 1, 2 and 5 never read stashed.
 */
class VpnUiCoroutine(
    private val taskKind: Int,
    private val payload: Any?
) {
    /**
     * If payload or stashed has the wrong type for the chosen kind, the cast throws
     * ClassCastException before any work is done. The scope argument is read only by kinds 2 and
     * 5.
     */
    suspend fun run(scope: CoroutineScope, stashed: Any?): Any? {
        when (taskKind) {
            0 -> {
                // Runs the given block on the settings database's writer connection
                val repo = stashed as KeyValueRepository
                val block = payload as suspend () -> Unit
                // The payload block runs while the writer connection is held, and the connection
                // itself is not passed to it.
                repo.db.useWriterConnection { block() }
            }
            1 -> {
                // Loads from the database and posts the result to the live data
                val liveData = payload as SupportHelper
                val cursor = liveData.liveData
                val dao = liveData.dao

                val opPerformSuspending = performSuspending(
                    (dao as SupportDaoImpl).db,
                    true,
                    false,
                    SwitchFunction2(1)
                )
                // postValue is used rather than a main-thread setter because kind 2 calls this
                // branch from the IO dispatcher.
                cursor.postValue(opPerformSuspending)
            }
            2 -> {
                // Refreshes on the IO dispatcher every 30 seconds while the scope is active
                val liveData = payload as SupportHelper
                // receiver is the coroutine scope
                val mainScope: CoroutineScope = scope
                // Cancelling the scope ends the loop either through this isActive check or through
                // delay throwing. The first load happens at once, and then one load follows every
                // 30,000 ms.
                while (mainScope.isActive) {
                    // This reuses kind 1 by building a new instance with null stashed, since kind
                    // 1 never reads stashed.
                    withContext(Dispatchers.IO) { VpnUiCoroutine(1, liveData).run(this, null) }
                    delay(TimeUnit.SECONDS.toMillis(30))
                }
            }
            3 -> {
                // Trial handling for the combined trial, connection and subscription state
                val vm = payload as TrialViewModel
                val stateTriple = stashed as Triple<TrialSession, ConnectionState, SubscriptionStatus>
                val trialSession = stateTriple.first
                val connectionState = stateTriple.second
                val subStatus = stateTriple.third

                val isActive = subStatus.isActive
                // Example: an expired subscription with a non-Recurrent trial type gives false, so
                // none of the trial branches below act on it.
                val isTrialOrRecurringExpired =
                    subStatus.isTrial || (subStatus.isExpired && vm.trialType() == TrialType.Recurrent)

                // An active subscription overrides every trial rule: the session is updated and
                // nothing else runs.
                if (isActive) {
                    vm.update(SwitchFunction2(7))
                    return Unit
                }

                if (isTrialOrRecurringExpired &&
                    (trialSession.isNone || trialSession.trialState === DailyTrialState.Idle) &&
                    connectionState === ConnectionState.Connected) {
                    // An empty session is set to Active before the ticker restarts; the restart
                    // sets an Idle one Active too (the reducer of IndexedFunction kind 5).
                    if (trialSession.isNone) {
                        vm.update { (it as TrialSession).copy(trialState = DailyTrialState.Active) }
                    }

                    // Restart the trial ticker
                    vm.trialTicker?.cancel()
                    vm.update { (it as TrialSession).copy(trialState = DailyTrialState.Active) }
                    // The ticker starts from the current trialTimeFlow value, is collected on
                    // Default in vm.scope, and feeds each tick to TrialTicker kind 1. The previous
                    // ticker was cancelled just above, so this branch leaves only the new one
                    // running.
                    vm.trialTicker = vm.trialTimeFlow.value.toLong()
                        .ticker()
                        .onEach(TrialTicker(1, vm, null) as suspend (Long) -> Unit)
                        .flowOn(Dispatchers.Default)
                        .launchIn(vm.scope)
                    return Unit
                }

                // When a trial is active and the connection drops, the ticker is cancelled before
                // the session update, so no tick arrives after the update.
                if (isTrialOrRecurringExpired &&
                    trialSession.trialState === DailyTrialState.Active &&
                    connectionState !== ConnectionState.Connected) {
                    vm.trialTicker?.cancel()
                    vm.update(SwitchFunction2(8))
                    return Unit
                }

                // This runs only when the two earlier trial branches did not return. An expired
                // session that is still connected forces a disconnect.
                if (isTrialOrRecurringExpired && trialSession.isExpired &&
                    connectionState === ConnectionState.Connected) {
                    (vm.vpnConnectionProvider as ConnectManager).disconnect()
                }
            }
            4 -> {
                // Reacts to a new VPN connection state
                val vpn = payload as VpnConnector
                val state = stashed as VpnConnectionState
                // The log line joins the connector's simple class name and the state's string form
                // with a colon.
                Registry.defaultInstance.d("${vpn.javaClass.simpleName}:$state")

                when (state) {
                    is Connecting -> {
                        // The timeout check runs in its own job, kept in monitorJob so that the
                        // Error, Disabled and Idle branch can cancel it. false marks a first
                        // connect.
                        vpn.monitorJob = vpn.scope.launch { vpn.checkConnectTimeout(false) }
                    }
                    is Reconnecting -> {
                        // The same timeout check as for Connecting, but flagged as a reconnect.
                        vpn.monitorJob = vpn.scope.launch { vpn.checkConnectTimeout(true) }
                    }
                    is WaitingIpChange -> {
                        // Launch the IP change subscriber: true once the public IP is read
                        // through the tunnel, false when it can't be read (the state then stays).
                        vpn.connectJob = PublicIpFetcher.ipFlow.map { true }.catch { emit(false) }
                            .onEach(EffectCoroutine(8, vpn, null))
                            .launchIn(vpn.scope)
                        // The IP-change timeout runs alongside the subscriber. It is kept in
                        // disconnectJob, and the subscriber is kept in connectJob.
                        vpn.disconnectJob = vpn.scope.launch { vpn.checkIpTimeout() }
                    }
                    is Error, is Disabled, is Idle -> {
                        // Cancel the monitor and clear the notification
                        vpn.monitorJob?.cancelAndJoin()
                        // cancelAndJoin waits for the monitor to finish first. stopJobs is then
                        // launched separately, so run returns without waiting for it.
                        vpn.scope.launch { vpn.stopJobs() }
                        NotificationHelper.notificationManager.cancel(702)
                    }
                    is Connected, is Reconnected -> {
                        // Both Connected and Reconnected set isRetrying and stop the monitoring
                        // jobs without waiting for them.
                        vpn.isRetrying = true
                        vpn.scope.launch { vpn.stopJobs() }
                    }
                    else -> Unit
                }
            }
            5 -> {
                val block = payload as suspend CoroutineScope.() -> Unit
                // The payload block runs directly in the caller's scope, so it shares that scope's
                // context and cancellation.
                block.invoke(scope)
            }
            6 -> {
                // Emits the error event
                val mgr = stashed as ConnectManager
                val event = payload as VpnErrorType
                // Unlike kind 0, the payload here is the event and stashed is the manager.
                mgr.connectionEvents.emit(event)
            }
            7 -> {
                // Shows the trial view or a promo
                val frag = payload as VpnFragment
                val (trialSession, currentPromoType) = stashed as Pair<TrialSession, PromoType?>
                // An active session takes priority over every promo. Otherwise WelcomeTrial and
                // SpecialOffer each get their own promo, and any other type, null included, falls
                // back to the merchant promo.
                if (trialSession.isActive) {
                    frag.createTrialViewIfNeeded(trialSession)
                } else {
                    when (currentPromoType) {
                        PromoType.WelcomeTrial -> frag.showWelcomeTrialPreofferIfNeeded()
                        PromoType.SpecialOffer -> frag.showSpecialOfferPromoIfNeeded()
                        else -> frag.showMerchantPromoIfNeeded()
                    }
                }
            }
            8 -> {
                // Renders the VPN state, or the current tutorial step when one is shown
                val fv = stashed as FragmentViewState
                val frag = payload as VpnFragment
                val step = fv.tutorialStep
                // With no tutorial step, the real VPN state drives the state view, the hint and
                // the action button, and both containers are shown.
                if (step == null) {
                    frag.vb.crossPromoContainer.visibility = View.VISIBLE
                    frag.vb.infoContainer.visibility = View.VISIBLE
                    frag.stateView.setViewState(fv.vpnState)
                    (frag.stateView as? OrangeStateView)?.setHintState(
                        fv.vpnState,
                        frag.vm.viewState.value?.server
                    )
                    frag.vb.btnVpnAction.setState(fv.vpnState.state)
                } else {
                    // During a tutorial step only the info container follows the step's visible
                    // flag; the cross-promo container is left untouched.
                    frag.vb.infoContainer.visibility =
                        if (step.visible) View.VISIBLE else View.GONE
                    // Idle, Connecting and Connected map to a connection state and go on to be
                    // drawn below. Button and ServerList handle themselves and return. Any other
                    // step returns without drawing anything.
                    val connState = when (step) {
                        TutorialStep.Idle -> ConnectionState.Idle
                        TutorialStep.Connecting -> ConnectionState.Connecting
                        TutorialStep.Connected -> ConnectionState.Connected
                        TutorialStep.Button -> {
                            frag.showButtonTutorialStep(step)
                            return Unit
                        }
                        TutorialStep.ServerList -> {
                            frag.vb.btnVpnAction.setState(ConnectionState.Idle)
                            frag.stateView.setViewState(
                                frag.stateView.viewState.copy(state = ConnectionState.Idle)
                            )
                            // This suspends until the next frame after both views were set to
                            // Idle, and only then reads the server container's accent info.
                            awaitFrame()
                            frag.mainVm.pushAction(
                                AccentInfoAction(frag.vb.serverContainer.toAccentInfo())
                            )
                            // The default action (tutorial step cleared) always follows the
                            // accent action for the server list step.
                            frag.mainVm.pushAction(DefaultInstance.instance)
                            return Unit
                        }
                        else -> return Unit
                    }
                    // Example: step Connecting copies the real vpnState with state Connecting, and
                    // keeps all its other fields for the tutorial view.
                    val tutorialVpnState = fv.vpnState.copy(state = connState)
                    frag.vb.btnVpnAction.setState(connState)
                    frag.stateView.setViewState(tutorialVpnState)
                    (frag.stateView as? OrangeStateView)?.setHintState(tutorialVpnState)
                    // Two frames pass before the button's accent info is read, where the
                    // ServerList step waits one.
                    awaitFrame()
                    awaitFrame()
                    frag.mainVm.pushAction(
                        AccentInfoAction(frag.vb.btnVpnAction.toAccentInfo())
                    )
                }
            }
            else -> {
                // Evaluates the script (payload) in the loader's WebView and returns its result
                val loader = stashed as WebPageLoader
                val js = payload as String
                // Suspends until JsResultCallback resumes cont with the script's result. The
                // isActive check skips evaluation when cont is no longer active. webView!! throws
                // NullPointerException if the loader holds no WebView.
                return suspendCancellableCoroutine<String> { cont ->
                    if (cont.isActive) {
                        loader.webView!!.evaluateJavascript(js, JsResultCallback(cont))
                    }
                }
            }
        }
        // Every kind except the default branch either returns Unit early or falls through to this
        // line.
        return Unit
    }
}
