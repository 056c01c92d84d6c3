/*
 * Shows servers in a two-page pager, with the base list at position 0 and the VIP list at position
 * 1, and supports pull-to-refresh. A tapped row comes back through onServerSelected, which either
 * returns the server to the previous screen under the "server_result" key and pops back, or
 * navigates elsewhere. Tutorial steps emitted by ServersVM make the VIP tab blink and push a popup
 * to the activity-scoped MainVM. The popup's actions run the companion functions, which clear the
 * step and stop the blink.
 */
package com.free.vpn.proxy.hotspot.ui.servers.country

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvenor.vpn.oxy.dot.hot.BuildConfig
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCountryServersBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemVipBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.CountryServersProvider
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ServerItemVM
import com.free.vpn.proxy.hotspot.ServerItemViewType
import com.free.vpn.proxy.hotspot.ServersState
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StandaloneTutorialPopUp
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.getColorCompat
import com.free.vpn.proxy.hotspot.isTvDevice
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.toAccentInfo
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.MainAction
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.utils.extensions.onPageSelected
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CountryServersFragment :
    Hilt_CountryServersFragment(R.layout.fragment_country_servers) {

    override val navRole = NavRole.Back

    override val showBottomSupportSheet = false
    override val showAccountButton = false
    override val showSupportIcon = true
    override val tvContentWidthFraction = 0.55f
    override val titleResId = R.string.country_servers_title

    @Inject
    lateinit var settingsStore: SettingsStore3

    /**
     * Scoped to this fragment. mainVm below is activity-scoped, and tutorial popups are pushed
     * there rather than shown here.
     */
    private val vm: ServersVM by viewModels()
    private var pagerAdapter: ServersPagerAdapter? = null
    private val vb by viewBinding(FragmentCountryServersBinding::bind)
    /**
     * Holds the running blink so that a later vipTabAnimation(true) can cancel it. Each new start
     * overwrites it.
     */
    private var blinkAnimation: AlphaAnimation? = null

    private val mainVm: MainVM by activityViewModels()

    override fun observeState() {
        // Only the transition to not-loading is acted on. The spinner is turned on by the user's
        // pull gesture, and this observer only turns it off.
        observeWithFocus(vm.viewState, ServersState::isLoading) { isRefreshing ->
            if (!isRefreshing) {
                vb.refreshLayout.isRefreshing = false
            }
        }
        // Each emitted step is passed on. A null step does nothing in handleTutorialOverlay.
        observeWithFocus(vm.viewState, { it.tutorialStep }, ::handleTutorialOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUpViews() {
        // The adapter gets onServerSelected as its row-click callback. The same adapter is also
        // kept in pagerAdapter.
        vb.pager.adapter = ServersPagerAdapter(this, ::onServerSelected).also { pagerAdapter = it }
        // Keeps up to two pages on each side created, so both tab lists stay alive while swiping.
        vb.pager.offscreenPageLimit = 2
        vb.refreshLayout.setColorSchemeColors(requireContext().getColorCompat(R.color.strong_accent))
        vb.refreshLayout.setProgressBackgroundColorSchemeColor(
            requireContext().getColorCompat(R.color.alt_background)
        )
        // A pull only asks the view model to reload. The spinner is cleared by the isLoading
        // observer once loading ends.
        vb.refreshLayout.setOnRefreshListener { vm.refresh() }

        observeState()
        setupTabs()

        // Tabs are only hidden outside the "test_vip" build for users without VIP status
        val forceHideTabs = BuildConfig.VIP_ENABLED &&
                "test_vip" != "test_vip" && vm.vipStatus != VipStatus.Vip
        requireContext().isTvDevice()
        vm.subscriptionStatus.isTrial
        if (forceHideTabs) {
            vb.tabLayout.isVisible = false
            vb.pager.isUserInputEnabled = false
            vb.pager.setCurrentItem(0, false)
        }

        // Position 0 logs ClickPremiumTabLocation, and any other position logs
        // ClickVipTabLocation. For example, swiping to page 1 logs the VIP action with an empty
        // screen name.
        vb.pager.onPageSelected { position ->
            val action: MainAction = if (position == 0) MainAction.ClickPremiumTabLocation
            else MainAction.ClickVipTabLocation
            val params = mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to ""
            )
            vm.analytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
        }
    }

    /**
     * Only VipServers and VipServersForPremiumSbsStep2 get an overlay, and every other step is
     * ignored. Both overlays start the blink first and then push a popup anchored on tab 1's
     * custom view.
     */
    fun handleTutorialOverlay(step: TutorialStep?) {
        if (step != null) {
            // Launched in lifecycleScope, so the work is tied to the fragment's lifecycle.
            lifecycleScope.launch {
                when (step) {
                    TutorialStep.VipServers -> {
                        vipTabAnimation()
                        pushVipServersTutorial()
                    }

                    TutorialStep.VipServersForPremiumSbsStep2 -> {
                        vipTabAnimation()
                        pushVipServersForPremiumTutorial()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a custom view for each tab. Position 0 gets the base title with no image. Position 1
     * gets the VIP title and an icon chosen from vm.settings.vipStatus at the time the tab view is
     * built.
     */
    private fun setupTabs() {
        TabLayoutMediator(vb.tabLayout, vb.pager) { tab, position ->
            val binding = TabItemVipBinding.inflate(layoutInflater)
            if (position == 0) {
                binding.tabName.text = getString(R.string.common_title_base)
                binding.tabImage.visibility = View.GONE
            } else {
                binding.tabName.text = getString(R.string.common_tag_vip)
                binding.tabImage.visibility = View.VISIBLE
                val tabIcon = if (vm.settings.vipStatus == VipStatus.Vip) R.drawable.ic_premium_active
                else R.drawable.ic_locked_gold
                binding.tabImage.setImageResource(tabIcon)
            }
            tab.customView = binding.root
        }.attach()
    }

    /**
     * Checks the row flags in a fixed order, and the first match wins: default, showLocation,
     * createServer, isPrivateServers, then the user's VIP status. A default row returns a null
     * server, which lets the caller tell "no specific server" apart from a real choice.
     */
    fun onServerSelected(server: ServerItemVM, type: ServerItemViewType) {
        with(server) {
            if (default) {
                setFragmentResult("server_result", bundleOf("server" to null))
                findNavController().popBackStack()
            } else if (showLocation) {
                navigate(
                    CountryServersFragmentDirections.openCityServers(
                        country = this.server?.country.orEmpty(),
                        isVip = this.server?.vip.orFalse()
                    ), null
                )
            } else if (createServer) {
                if (isLocked) {
                    navigate(mainActivity!!.launchSubscriptions(), null)
                } else {
                    // A missing account or an empty personal-server list leads to the
                    // dedicated-server setup start. Otherwise the user goes to the list of their
                    // personal servers.
                    if (vm.account?.personalServers.isNullOrEmpty().orFalse()) {
                        navigate(CountryServersFragmentDirections.globalActionOpenSetupDedicatedServerStart(), null)
                    } else {
                        navigate(CountryServersFragmentDirections.globalActionOpenMyPersonalServers(), null)
                    }
                }
            } else if (isPrivateServers) {
                if (isLocked) {
                    navigate(mainActivity!!.launchSubscriptions(), null)
                } else {
                    setFragmentResult("server_result", bundleOf("server" to this.server))
                    findNavController().popBackStack()
                }
            } else if (vm.settings.vipStatus == VipStatus.Vip) {
                setFragmentResult("server_result", bundleOf("server" to this.server))
                findNavController().popBackStack()
            } else {
                navigate(
                    mainActivity!!.launchSubscriptions(SbsScreenLaunchOrigin.Servers, true), null
                )
            }
        }
    }

    /**
     * Does nothing if tab 1 or its custom view does not exist yet. Calling with dismiss = true
     * hides the highlight background and cancels any running blink.
     */
    fun vipTabAnimation(dismiss: Boolean = false) {
        val tab = vb.tabLayout.getTabAt(1) ?: return
        val view = tab.customView ?: return
        val binding = TabItemVipBinding.bind(view)
        binding.tabAnimationBg.isVisible = !dismiss
        if (dismiss) {
            blinkAnimation?.cancel()
            return
        }
        // Fades between 0.2 and 1.0 alpha over 500 ms and then reverses, so one full pulse takes 1
        // s. It repeats until cancelled.
        val animation = AlphaAnimation(0.2f, 1.0f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        blinkAnimation = animation
        // Starting a new animation on the same view replaces any earlier one on that view.
        binding.tabAnimationBg.startAnimation(animation)
    }

    /**
     * The accent tap and the bubble tap share one callback of kind 2. Per the companion docs, that
     * callback closes through runVipServersTutorial.
     */
    fun pushVipServersTutorial() {
        val onTutorialClosed = CountryServersProvider(this, 2) as () -> Unit
        mainVm.pushAction(
            StandaloneTutorialPopUp(
                step = TutorialStep.VipServers,
                info = vb.tabLayout.getTabAt(1)!!.customView!!.toAccentInfo(),
                accentAction = onTutorialClosed,
                bubbleAction = onTutorialClosed,
            )
        )
    }

    /**
     * Kind 0 is the main action and kind 1 is the secondary action, matching the companion
     * functions documented below.
     */
    fun pushVipServersForPremiumTutorial() {
        mainVm.pushAction(
            StandaloneTutorialPopUp(
                step = TutorialStep.VipServersForPremiumSbsStep2,
                info = vb.tabLayout.getTabAt(1)!!.customView!!.toAccentInfo(),
                mainAction = CountryServersProvider(this, 0) as () -> Unit,
                secondaryAction = CountryServersProvider(this, 1) as () -> Unit,
            )
        )
    }

    /**
     * Each action clears tutorialStep in the view model, so the observer does not show the overlay
     * again, and stops the tab blink.
     */
    companion object {
        /** The premium tutorial's main action (CountryServersProvider kind 0). */
        @JvmStatic
        fun runVipServersPremiumStep2(fragment: CountryServersFragment): Unit? {
            fragment.vm.updateState { it.copy(tutorialStep = null) }
            fragment.vipTabAnimation(true)
            // After the tutorial is cleared, the main action also leaves this screen for the
            // country screen.
            fragment.navigate(CountryServersFragmentDirections.globalActionOpenCountry(), null)
            return Unit
        }

        /** The premium tutorial's secondary action (CountryServersProvider kind 1). */
        @JvmStatic
        fun runVipServersForPremiumTutorial(fragment: CountryServersFragment): Unit? {
            fragment.vm.updateState { it.copy(tutorialStep = null) }
            fragment.vipTabAnimation(true)
            return Unit
        }

        /** The VIP servers tutorial's close (CountryServersProvider's other kinds). */
        @JvmStatic
        fun runVipServersTutorial(fragment: CountryServersFragment): Unit? {
            fragment.vipTabAnimation(true)
            fragment.vm.updateState { it.copy(tutorialStep = null) }
            // Switches to the VIP page at index 1 so the user lands on the servers the tutorial
            // pointed at.
            fragment.vb.pager.currentItem = 1
            return Unit
        }
    }
}
