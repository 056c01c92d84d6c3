/*
 * Builds the navigation drawer for MainActivity. It sizes the drawer panel and sets which entries
 * start visible. Clicks go either to a navigation direction, through navControllerProvider, or to
 * supportProvider. A back-press callback is kept in step with the drawer's open state, and
 * settings, discount and account flows are collected to keep entries current. All of this happens
 * in init, which touches views directly, so construct it on the main thread. A null drawerLayout
 * skips the sizing, listeners and back handling and makes every close call a no-op.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.drawer.DrawerStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DrawerWrapper(
    val binding: LayoutDrawerBinding,
    val drawerLayout: DrawerLayout?,
    val activity: MainActivity,
    val settings: AppSettings,
    settingsStore: SettingsStore3,
    private val supportProvider: SupportProvider,
    updateManager: UpdateManager,
    private val tutorialCheck: TutorialCheck,
    discountController: DiscountController,
    private val trialController: TrialController,
    private val navControllerProvider: NavProvider,
    private val analytics: AnalyticsTracker,
) {
    /**
     * A main-thread scope used only for the first visibility update. The flow subscriptions
     * further down use the activity's lifecycleScope instead.
     */
    val scope = MainScope()

    init {
        val showTutorial = tutorialCheck()

        // Dispatchers.Main posts this block instead of running it inline, so it takes effect after
        // init returns. It then overrides the visibility set for btnBuySubscription further down.
        scope.launch(Dispatchers.Main) {
            binding.btnTrial.isVisible = false
            binding.btnBuySubscription.isVisible = showTutorial
        }

        // the drawer width is a percentage of the screen width
        drawerLayout?.let { layout ->
            val drawer = layout.children.last()
            // The drawer panel is taken to be the layout's last child. A layout with no children
            // makes last() throw.
            val lp = drawer.layoutParams
            val metrics = layout.context.resources.displayMetrics
            // Integer division comes first. For example, with 1080 px and a percent of 80, this
            // gives 10 * 80 = 800 px, not 864.
            val width = metrics.widthPixels / 100
            val percent = layout.context.resources.getInteger(R.integer.drawer_width)
            lp.width = width * percent
            drawer.layoutParams = lp
        }

        // Pushes the app icon 16 dp down when the activity needs room for a top inset.
        if (NavigationUtils.needsTopInset(activity)) {
            val params = binding.appIcon.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DimensionUtils.dpToPx(16)
            binding.appIcon.layoutParams = params
        }

        // The click passes the clicked view's id on to the subscription screen request.
        binding.btnBuySubscription.apply {
            CoroutineLauncher.checkFlavor()
            isVisible = true
            setOnClickListener { v ->
                supportProvider.openSubscriptionAsync(activity, v.id)
            }
        }
        binding.supportLinks.root.apply {
            CoroutineLauncher.checkFlavor()
            isVisible = true
        }
        binding.supportLinks.apply {
            icEmail.setOnClickListener {
                Support.google(activity)
            }
            icTelegram.setOnClickListener {
                Support.TELEGRAM(activity)
            }
            icTwitter.setOnClickListener {
                Support.twitter(activity)
            }
        }


        // Each entry closes the drawers right away. navigateTo then closes the start drawer again
        // on the UI thread after navigating.
        binding.btnMain.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalVpnFragment())
        }

        binding.btnUpdate.apply {
            // Shown only when an update config exists and the update has already been downloaded.
            isVisible = updateManager.getUpdateConfig() != null && updateManager.isUpdateDownloaded()
        }
        binding.btnUpdate.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalUpdateFragment())
        }

        binding.btnShare.apply {
            CoroutineLauncher.checkFlavor()
            isVisible = true
        }
        binding.btnShare.setOnClickListener {
            drawerLayout?.closeDrawers()
            supportProvider.openShare()
        }
        binding.btnFaq.apply {
            NavigationUtils.checkFlavor()
            isVisible = true
        }
        binding.btnFaq.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalFaqFragment())
        }
        binding.btnAbout.apply {
            NavigationUtils.checkFlavor()
            isVisible = false
        }
        binding.btnAbout.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalAboutFragment())
        }
        binding.btnAgreement.apply {
            NavigationUtils.checkFlavor()
            isVisible = false
        }
        binding.btnAgreement.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalAgreementsFragment())
        }
        binding.btnTerms.apply {
            NavigationUtils.checkFlavor()
            isVisible = false
        }
        binding.btnTerms.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalTermsFragment())
        }
        binding.btnOtherInstall.apply {
            isVisible = true
        }
        binding.btnOtherInstall.setOnClickListener {
            drawerLayout?.closeDrawers()
            // A store page is picked at random on every click, so repeated clicks can open
            // different pages.
            setOf(
                Directions.OTHER_INSTALL_GOOGLE,
                Directions.OTHER_INSTALL_SAMSUNG,
                Directions.OTHER_INSTALL_XIAOMI
            ).random().let {
                supportProvider.openPageAsync(activity, it)
            }
        }
        binding.btnAccount.setOnClickListener {
            drawerLayout?.closeDrawers()
            // A signed-out user goes to the sign-in, as the app's "login" intent does (PipelineCoroutine).
            navigateTo(
                if (settings.isRegistered()) BaseNavGraphDirections.actionGlobalUserAccountFragment()
                else ActionOnlyNavDirections(R.id.action_global_loginFragment)
            )
        }

        binding.btnUpgradeVip.apply {
            DimensionUtils.setHeightDp(130, this)
        }
        binding.btnUpgradeVip.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalUpgradeVipFragment())
        }

        binding.btnSupport.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalSupportFragment())
        }

        binding.icSettings.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalSettingsFragment())
        }

        // Worked out once here, from the visibility btnUpdate has at construction; later changes
        // to btnUpdate do not update it.
        binding.btnSupport.nextFocusUpId =
            (if (binding.btnUpdate.isVisible) binding.btnUpdate else binding.btnFaq).id

        binding.appVersion.text = AppInfoPrefs.versionName(activity)

        binding.btnSandbox.apply {
            // This only sets the starting visibility from the "sandbox_enabled" setting.
            isVisible = settings.getBoolean("sandbox_enabled")
        }
        binding.btnSandbox.setOnClickListener {
            drawerLayout?.closeDrawers()
            navigateTo(BaseNavGraphDirections.actionGlobalSandboxFragment())
        }

        // The sandbox entry follows the flag on each drawer state change.
        drawerLayout?.addDrawerListener(DrawerStateListener(this))
        drawerLayout?.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {}
                override fun onDrawerClosed(drawerView: View) {}

                override fun onDrawerStateChanged(newState: Int) {
                    // Logs every state change (idle, dragging, settling), not just open and close.
                    analytics.logEvent(Event.DrawerStateChanged(newState))
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            }
        )

        drawerLayout?.apply {
            // Starts enabled only if the start drawer is already open at construction. After that,
            // the listener below turns it on and off.
            val callback = object : OnBackPressedCallback(isDrawerOpen(GravityCompat.START)) {
                override fun handleOnBackPressed() {
                    drawerLayout?.closeDrawer(GravityCompat.START)
                }
            }
            // Passing the activity as lifecycle owner ties the callback to it, so it is removed
            // when the activity is destroyed.
            activity.onBackPressedDispatcher.addCallback(
                activity,
                callback
            )
            addDrawerListener(object : DrawerLayout.DrawerListener {

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerOpened(drawerView: View) {
                    callback.isEnabled = true
                }

                override fun onDrawerClosed(drawerView: View) {
                    callback.isEnabled = false
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })
        }

        // Each settings change forces the buy-subscription button visible, whatever the tutorial
        // check decided earlier.
        CoroutineLauncher.settingsChanges(settings)
            .onEach {
                binding.btnBuySubscription.isVisible = true
            }
            .launchIn(activity.lifecycleScope)

        discountController.activeDiscount
            .onEach {
                binding.discountPrice.isVisible = it != null
                // A null discount hides the label and clears its text. Otherwise one of the
                // discount's titles is picked at random on each emission.
                binding.discountPrice.text = it?.titles?.random()
            }
            .launchIn(activity.lifecycleScope)

        settings.accountFlow
            .onEach { account ->
                val hasActiveTrial =
                    account == null && trialController.trialSessionFlow.value.trialState == DailyTrialState.Eligible
                val hasVipSubscription = account?.subscriptionExpiry != null
                // For example, a signed-out user with an Eligible trial sees the button, and so
                // does a signed-in user with any expiry date. A signed-in user without one does
                // not.
                binding.btnTrial.isVisible = hasActiveTrial || hasVipSubscription
                binding.btnTrial.text =
                    activity.getString(R.string.label_you_vip_until, account?.formattedExpiryDate)
            }
            .launchIn(activity.lifecycleScope)
    }

    /**
     * Navigates first, then posts the drawer close to the UI thread, so the close runs after the
     * navigate call.
     */
    private fun navigateTo(direction: ActionOnlyNavDirections) {
        navControllerProvider().navigate(direction)
        activity.runOnUiThread {
            drawerLayout?.closeDrawer(GravityCompat.START)
        }
    }
}
