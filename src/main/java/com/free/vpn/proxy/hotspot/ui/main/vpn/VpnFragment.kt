package com.free.vpn.proxy.hotspot.ui.main.vpn

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.EventCollector
import com.free.vpn.proxy.hotspot.VpnFragmentObserver
import com.free.vpn.proxy.hotspot.ShowUpdateToVipProperty
import com.free.vpn.proxy.hotspot.ShowPersonalServersPromoRef
import com.free.vpn.proxy.hotspot.VisibilityUpdateLambda
import com.free.vpn.proxy.hotspot.VpnUiCoroutine
import com.free.vpn.proxy.hotspot.toAccentInfo
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ConnectionState
import com.free.vpn.proxy.hotspot.CrossPromoVisibility
import com.free.vpn.proxy.hotspot.FragmentAction
import com.free.vpn.proxy.hotspot.FragmentLambda
import com.free.vpn.proxy.hotspot.data.model.config.PromoAction
import android.view.View
import com.free.vpn.proxy.hotspot.FragmentViewState
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.TrialSession
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.VpnState
import com.free.vpn.proxy.hotspot.UpdateAvailableEvent
import com.free.vpn.proxy.hotspot.VpnErrorEvent
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.MainScreenBannerConf
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.permission.VpnPermissionResultContract
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.VpnErrorDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentVpnBinding

/**
 * The main screen, the navigation graph's start: the connection state and the chosen server, from
 * VpnVM's state, and the connect button (asks the VPN permission, then toggles the connection); a
 * failed connection shows VpnErrorDialog, a downloaded update the update dialog, the personal servers offer TryDedicatedDialog; the websites shortcut opens WebsitesDialog. The screen shows the drawer's menu button in the toolbar.
 */
class VpnFragment : ToolbarFragment(R.layout.fragment_vpn) {

    val vb: FragmentVpnBinding by viewBinding(FragmentVpnBinding::bind)

    val vm: VpnVM by viewModels()

    val mainVm: MainVM by activityViewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    /** The connection state view. */
    val stateView: CustomBrandView get() = vb.stateView

    val vpnPermission = registerForActivityResult(VpnPermissionResultContract()) { vm.onVpnButtonClick(it) }

    override fun setUpViews() {
        vb.btnVpnAction.setOnClickListener { vpnPermission.launch(Unit) }
        vb.serverContainer.setOnClickListener { navigate(ActionOnlyNavDirections(R.id.global_action_open_country), null) }
        // The websites shortcut shows while settings allow browser links.
        vb.btnWebsites.isVisible = AppPrefs.prefs.getBoolean("browser_links_allowed", true)
        vb.btnWebsites.setOnClickListener { FragmentAction(this, 2).invoke() }
        // The main config's cross-promo banner above the state.
        CrossPromoVisibility(requireContext(), vm.settings, vm.settingsStore).showBanner(requireActivity(), vb.crossPromoContainer)
        setFragmentResultListener("server_result") { _, result ->
            vm.selectServer(result.getSerializable("server") as Server?)
        }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) {
            if (it is VpnErrorEvent) VpnErrorDialog.newInstance(it.type).show(childFragmentManager, "VpnErrorDialog")
            // One update dialog at a time: a start from the update notification has shown it already.
            if (it is UpdateAvailableEvent) (activity as? MainActivity)?.run {
                if (supportFragmentManager.findFragmentByTag("UpdateDialog") == null) showUpdateDialog()
            }
        }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, { it.vpnState.state }, ::onVpnStateChanged)
        observeWithFocus(vm.viewState, { it.server }) { server -> server?.let(::onServerUpdated) }
        // The drawer's upgrade to VIP button shows while the account may upgrade (VisibilityUpdateLambda case 0).
        observeWithFocus(vm.viewState, ShowUpdateToVipProperty.instance) { visible ->
            (activity as? MainActivity)?.let { viewLifecycleOwner.lifecycleScope.launch { VisibilityUpdateLambda(0, visible as Boolean, it.drawerWrapper).invokeSuspend() } }
        }
        // The personal servers offer (TryDedicatedDialog, VpnFragmentObserver mode 1) opens once a day once the account may buy them.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.viewState.first { ShowPersonalServersPromoRef.SHOW_PROMO_REF.get(it) as Boolean }
            val day = TimeUnit.DAYS.toMillis(1)
            if (vm.settingsStore.dedicatedPromoDialogDailyShowTime / day == System.currentTimeMillis() / day) return@launch
            vm.settingsStore.dedicatedPromoDialogDailyShowTime = System.currentTimeMillis()
            VpnFragmentObserver(this@VpnFragment, 1).invoke(this)
        }
        // MultiCaseSuspendLambda kind 26 shows each trial session's time left.
        vm.trialController.trialSessionFlow.onEach(MultiCaseSuspendLambda(26, this, null) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The state view, or the tutorial step shown instead (VpnUiCoroutine kind 8).
        viewLifecycleOwner.lifecycleScope.launch { vm.viewState.collectLatest { VpnUiCoroutine(8, this@VpnFragment).run(this, it) } }
        // The trial view or a promo for each trial session and running promo (VpnFragmentObserver mode 0).
        viewLifecycleOwner.lifecycleScope.launch { VpnFragmentObserver(this@VpnFragment, 0).invoke(this) }
    }

    fun onVpnStateChanged(state: ConnectionState) {
        vb.connectionState.text = state.name
        vb.btnVpnAction.setState(state)
    }

    fun onServerUpdated(server: Server) {
        vb.serverName.text = listOf(server.countryName, server.city)
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    /** The running trial's time left (milliseconds) as mm:ss; hidden when no trial runs. */
    fun onTrialSessionUpdated(session: TrialSession) {
        vb.trialTime.isVisible = session.isActive
        val seconds = session.remainTime / 1000
        vb.trialTime.text = "%02d:%02d".format(seconds / 60, seconds % 60)
    }

    /** A running trial replaces the promo cards with the trial's time left. */
    fun createTrialViewIfNeeded(session: TrialSession) {
        vb.infoContainer.removeAllViews()
        onTrialSessionUpdated(session)
    }

    /** The config's discount pre-offer opens once (preofferShown). */
    fun showWelcomeTrialPreofferIfNeeded() {
        if (vm.settingsStore.preofferShown) return
        vm.settingsStore.preofferShown = true
        navigate(ActionOnlyNavDirections(R.id.preofferFragment), null)
    }

    /** The running discount's special-offer card (EventCollector's VPN screen case). */
    suspend fun showSpecialOfferPromoIfNeeded() = EventCollector(this, 4).emit(mainVm.discountController.variant.value)

    /** No trial and no promo: the promo cards go. */
    fun showMerchantPromoIfNeeded() = vb.infoContainer.removeAllViews()

    /** The tutorial's connect button step: the tutorial points at the button. */
    fun showButtonTutorialStep(step: TutorialStep) = mainVm.pushAction(AccentInfoAction(vb.btnVpnAction.toAccentInfo()))

    /** The selectors of the screen's state flows (SwitchFunction2 kinds 12 to 15). */
    companion object {
        fun mapViewState(state: FragmentViewState): VpnState = state.vpnState
        fun mapDiscountVariant(variant: DiscountPromoVariant): MainScreenBannerConf? = variant.mainScreenBanner
        fun selectViewState(state: FragmentViewState): TutorialStep? = state.tutorialStep
        fun extractViewState(state: FragmentViewState): Server? = state.server

        /** A promo card's tap (PromoClickListener type 0): the offer, as the special-offer card's tap opens it (FragmentLambda kind 14). */
        @JvmStatic
        fun onPromoClick(fragment: VpnFragment, action: PromoAction, view: View) = FragmentLambda(fragment, 14).invoke()

        /** The tap on a promo card's action (PromoClickListener's other types): as the card's own tap. */
        @JvmStatic
        fun onPromoActionClick(fragment: VpnFragment, action: PromoAction, view: View) = onPromoClick(fragment, action, view)
    }
}
