/*
 * Builds the settings screen: a set of toggles, each restored from stored preferences or the
 * injected settings store and written back when the user flips it, plus a list of installed apps
 * for split tunnelling. The view model's state feeds the app list through the adapter, and each
 * exclusion the adapter reports is saved to ExcludedAppsRepository on the IO dispatcher. Most
 * toggles also log a user-action analytics event built the same way as the screen-launch event.
 * Help icons open short tooltip balloons. The companion object exposes static helpers that repeat
 * the VIP check and the list binding.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ExcludedAppsRepository
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.SettingsViewState
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SettingsAction
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.getColorCompat
import com.free.vpn.proxy.hotspot.isTablet
import com.free.vpn.proxy.hotspot.putBooleanPref as setBoolean
import com.free.vpn.proxy.hotspot.ui.servers.SeparatorDecoration
import com.free.vpn.proxy.hotspot.utils.extensions.onChanged
import com.free.vpn.proxy.hotspot.viewBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects fields such as settings when the fragment attaches, so they are ready by the time
 * onViewCreated reads them.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    /**
     * These overrides configure the base screen: its title, with the account button, bottom
     * support sheet and support icon turned off.
     */
    override val titleResId: Int = R.string.settings
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false
    override val showSupportIcon: Boolean = false
    override val tvContentWidthFraction = 0.5f

    private val vm: SettingsVM by viewModels()
    private val vb by viewBinding(FragmentSettingsBinding::bind)
    /**
     * Created lazily on first use because requireContext only works once the fragment is attached.
     */
    private val appsAdapter by lazy {
        ExcludeAppsAdapter(requireContext()) { packageName, isExcluded ->
            lifecycleScope.launch(Dispatchers.IO) {
                ExcludedAppsRepository.setExcluded(packageName, isExcluded)
            }
        }
    }

    @Inject
    lateinit var settings: SettingsStore3

    /**
     * super runs first so the base class keeps its own observations; this adds only the app list.
     */
    override fun observeState() {
        super.observeState()
        observeWithFocus(vm.viewState, { it.allApps }) { appsAdapter.setData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to this screen from the back stack logs
        // another launch.
        val launchAction: SettingsAction = SettingsAction.ScreenLaunch
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to launchAction.actionGroup,
                    "action" to launchAction.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )

        vb.apply {
            // The list is built before any toggle is restored, so adapter callbacks can already
            // update the progress and placeholder views.
            appsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            appsList.adapter = appsAdapter

            appsList.addItemDecoration(
                SeparatorDecoration(requireContext().getColorCompat(R.color.stroke_primary))
            )

            // Loading indicator until the app list is loaded, placeholder when it is empty
            appsAdapter.onChanged {
                progress.isVisible = !appsAdapter.loaded
                // Example: once loaded with three apps, both the progress view and the placeholder
                // are hidden.
                emptyPlaceholder.isVisible = appsAdapter.loaded && appsAdapter.itemCount == 0
            }

            browserShortcutsGroup.isVisible = true
            splitTunGroup.isVisible = true

            // The checked state is restored before the listener is attached at the split
            // tunnelling block below, so restoring it neither logs an event nor writes the
            // preference again.
            spitTunellingToggle.isChecked = AppPrefs.isSplitTunnelingEnabled
            // The overlay covers the app list whenever split tunnelling is off; the toggle
            // listener keeps it in step.
            disabledOverlay.isVisible = !AppPrefs.isSplitTunnelingEnabled

            // Defaults to true when the key has never been stored.
            countryChangeToggle.isChecked =
                AppPrefs.prefs.getBoolean("change_servers_location_enabled", true)
            // Each flip logs ServerLocationOn or ServerLocationOff before saving the new value.
            countryChangeToggle.setOnCheckedChangeListener { _, isChecked ->
                val action: SettingsAction =
                    if (isChecked) SettingsAction.ServerLocationOn else SettingsAction.ServerLocationOff
                vm.analytics.logEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        mapOf(
                            "actionGroup" to action.actionGroup,
                            "action" to action.actionName,
                            "screen" to StringUtils2.orDefault(null, "")
                        )
                    ),
                    true,
                    true
                )
                AppPrefs.prefs.setBoolean("change_servers_location_enabled", isChecked)
            }

            spitTunellingToggle.setOnCheckedChangeListener { _, isChecked ->
                val action: SettingsAction =
                    if (isChecked) SettingsAction.SplitTunOn else SettingsAction.SplitTunOff
                vm.analytics.logEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        mapOf(
                            "actionGroup" to action.actionGroup,
                            "action" to action.actionName,
                            "screen" to StringUtils2.orDefault(null, "")
                        )
                    ),
                    true,
                    true
                )
                AppPrefs.prefs.setBoolean("split_tunelling_enabled", isChecked)
                // Shows or hides the overlay straight away, without waiting for the preference to
                // be read again.
                disabledOverlay.isVisible = !isChecked
            }

            // Defaults to true when the key has never been stored, like the server-location
            // toggle.
            linksToggle.isChecked = AppPrefs.prefs.getBoolean("browser_links_allowed", true)
            linksToggle.setOnCheckedChangeListener { _, isChecked ->
                val action: SettingsAction =
                    if (isChecked) SettingsAction.BrowserShortcutOn else SettingsAction.BrowserShortcutOff
                vm.analytics.logEvent(
                    AnalyticsEventImpl(
                        620,
                        "UserActionsAndroid",
                        mapOf(
                            "actionGroup" to action.actionGroup,
                            "action" to action.actionName,
                            "screen" to StringUtils2.orDefault(null, "")
                        )
                    ),
                    true,
                    true
                )
                AppPrefs.prefs.setBoolean("browser_links_allowed", isChecked)
            }

            // Each help icon passes itself as the anchor and a string resource id for the tooltip
            // text.
            icHelpServers.setOnClickListener { showInfoBalloon(it, 2132082799) }
            icSplitTunelling.setOnClickListener { showInfoBalloon(it, 2132083250) }
            icHelpLinks.setOnClickListener { showInfoBalloon(it, 2132082798) }
            icHelpPhoneLayoutToggle.setOnClickListener {
                showInfoBalloon(it, 2132083528)
            }

            // The phone-layout option appears only on devices that isTablet does not report as
            // tablets.
            phoneLayoutGroup.isVisible = !requireContext().isTablet()
            // Defaults to false, so the lock is off until the user turns it on.
            phoneLayoutToggle.isChecked = AppPrefs.prefs.getBoolean("lock_phone_layout", false)
            phoneLayoutToggle.setOnCheckedChangeListener { _, isChecked ->
                AppPrefs.prefs.edit { putBoolean("lock_phone_layout", isChecked) }
                // Recreating the activity rebuilds the screen under the new layout setting; this
                // toggle logs no analytics event.
                requireActivity().recreate()
            }

            // Only VipStatus.Vip maps to true, so every other status hides the ads-free row.
            observeWithFocus(vm.vipStatus, { it == VipStatus.Vip }) { isVip ->
                adsFreeGroup.isVisible = isVip
            }

            // Restored before its listener is attached, so the initial value is not written back.
            adsFreeToggle.isChecked = settings.adsFree

            // Writes straight to the settings store and logs no analytics event.
            adsFreeToggle.setOnCheckedChangeListener { _, isChecked ->
                settings.adsFree = isChecked
            }
        }
    }

    private fun showInfoBalloon(iv: View?, res: Int) {
        // A null anchor means there is nothing to align to, so no balloon is built.
        iv ?: return
        val ctx = requireContext()
        // The balloon dismisses itself after 3000 ms and draws its arrow at the bottom, pointing
        // down at the icon.
        val balloon = Balloon.Builder(ctx)
            .setAutoDismissDuration(3000L)
            .setAlpha(0.6f)
            .setIsVisibleOverlay(true)
            .setTextSize(14f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowColorResource(2131099673)
            .setBackgroundColorResource(2131099673)
            .setTextColor(ContextCompat.getColor(ctx, android.R.color.white))
            .setPadding(6)
            .setText(ctx.getString(res))
            .build()

        // showAlignTop places the balloon above the anchor, matching the bottom arrow.
        balloon.showAlignTop(anchor = iv)
    }

    /**
     * These helpers repeat the fragment's VIP check and list binding as static functions that take
     * the fragment or binding as a parameter.
     */
    companion object {
        /** The ads-free row shows for VIP only (LambdaDispatcher kind 11). */
        @JvmStatic
        fun mapVipStatus(status: VipStatus): Boolean = status == VipStatus.Vip

        /** The apps that the split-tunnelling list shows (LambdaDispatcher kind 12). */
        @JvmStatic
        fun buildExcludedApps(state: SettingsViewState): List<ExcludedApplication> = state.allApps

        /** Hands the loaded apps to the list (DispatchLambda kind 22). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bindItems(fragment: SettingsFragment, items: List<*>) =
            fragment.appsAdapter.setData(items as List<ExcludedApplication>)

        /** Shows the ads-free row for VIP (DispatchLambda kind 23). */
        @JvmStatic
        fun bindToggle(binding: FragmentSettingsBinding, isVip: Boolean) {
            // Same effect as the vipStatus observer in onViewCreated, applied to a given binding.
            binding.adsFreeGroup.isVisible = isVip
        }
    }
}
