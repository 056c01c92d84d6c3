package com.free.vpn.proxy.hotspot.ui.main.vpn

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ConnectManager
import com.free.vpn.proxy.hotspot.ConnectionManager
import com.free.vpn.proxy.hotspot.ConnectionState
import com.free.vpn.proxy.hotspot.FragmentViewState
import com.free.vpn.proxy.hotspot.IndexedCollectFlow
import com.free.vpn.proxy.hotspot.PermissionStatusProvider
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.TutorialController
import com.free.vpn.proxy.hotspot.UpdateEvent2
import com.free.vpn.proxy.hotspot.UpdateManager
import com.free.vpn.proxy.hotspot.VpnState
import com.free.vpn.proxy.hotspot.VpnToggleLambda
import com.free.vpn.proxy.hotspot.VpnViewModelCollector
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.ui.UpdateUiEvent
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The main VPN screen: the account's VIP status, the connection state and the subscription status
 * flow into [FragmentViewState] through [VpnViewModelCollector], the account's offers through
 * [VpnToggleLambda]; errors and updates are events.
 */
@Suppress("UNCHECKED_CAST")
class VpnVM(
    @JvmField val settings: AppSettings,
    val settingsStore: SettingsStore3,
    @JvmField val provider: ConnectionManager,
    val updateManager: UpdateManager,
    val permissionStatusProvider: PermissionStatusProvider,
    val tutorialController: TutorialController,
    val trialController: TrialController,
    val analytics: AnalyticsTracker
) : StateAndEventsViewModel<FragmentViewState, UpdateEvent2>({ FragmentViewState() }) {

    init {
        settings.vipStatusFlow
            .onEach(VpnViewModelCollector(this, null, 0) as suspend (VipStatus) -> Unit)
            .launchIn(viewModelScope)
        provider.state
            .onEach(VpnViewModelCollector(this, null, 1) as suspend (ConnectionState) -> Unit)
            .launchIn(viewModelScope)
        settings.combinedSubscriptionStatusFlow
            .onEach(VpnViewModelCollector(this, null, 6) as suspend (SubscriptionStatus) -> Unit)
            .launchIn(viewModelScope)
        (provider as ConnectManager).connectionEvents.filterIsInstance<VpnErrorType>()
            .onEach(VpnViewModelCollector(this, null, 2) as suspend (VpnErrorType) -> Unit)
            .launchIn(viewModelScope)
        provider.cascadeController.serverEvents.filterNotNull()
            .onEach(VpnViewModelCollector(this, null, 3) as suspend (Server) -> Unit)
            .launchIn(viewModelScope)
        updateManager.updateFlow
            .onEach(VpnViewModelCollector(this, null, 4) as suspend (UpdateUiEvent) -> Unit)
            .launchIn(viewModelScope)
        // The account's offers: upgrade to VIP and personal servers.
        IndexedCollectFlow(settings.accountFlow, 1)
            .onEach(VpnToggleLambda(this, null, 0) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
        IndexedCollectFlow(settings.accountFlow, 2)
            .onEach(VpnToggleLambda(this, null, 1) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
    }

    /** The connect button, once the VPN permission is asked: toggles the connection if granted. */
    fun onVpnButtonClick(permissionGranted: Boolean) =
        executeIfCanConnect(permissionGranted, provider::onVpnButtonClicked)

    /** A server picked in the servers list: the next connect takes it; the default entry's null leaves the pick to the connection. */
    fun selectServer(server: Server?) {
        (provider as ConnectManager).cascadeController.serverEvents.value = server
    }

    /** Runs [action] (the connect button's handler) only when a connection may be made. */
    fun executeIfCanConnect(canConnect: Boolean, action: () -> Any?) {
        if (canConnect) action()
    }

    companion object {
        fun mapViewState(state: FragmentViewState): VpnState = state.vpnState

        @JvmStatic
        fun applyServer(server: Server, state: FragmentViewState): FragmentViewState = state.copy(server = server)
    }
}
