package com.free.vpn.proxy.hotspot.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.free.vpn.proxy.hotspot.AccentInfo
import com.free.vpn.proxy.hotspot.AccentInfoAction
import com.free.vpn.proxy.hotspot.ActionDetails
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BaseNavGraphDirections
import com.free.vpn.proxy.hotspot.DailyTrialState
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.DispatchFunction02
import com.free.vpn.proxy.hotspot.DrawerWrapper
import com.free.vpn.proxy.hotspot.DrawerAccentInfoJob
import com.free.vpn.proxy.hotspot.EventCollector
import com.free.vpn.proxy.hotspot.InteropResult
import com.free.vpn.proxy.hotspot.MainState2
import com.free.vpn.proxy.hotspot.TextBundle
import com.free.vpn.proxy.hotspot.TutorialState
import com.free.vpn.proxy.hotspot.awaitLayout
import com.free.vpn.proxy.hotspot.MainEvent
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.SupportProvider
import com.free.vpn.proxy.hotspot.SupportChannel
import com.free.vpn.proxy.hotspot.SupportSheetCallback
import com.free.vpn.proxy.hotspot.ToolbarController
import com.free.vpn.proxy.hotspot.ToolbarClickListener2
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.UpdateManager
import com.free.vpn.proxy.hotspot.toAccentInfo
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.LoadingDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.EmailInfoDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialCompletedDialog
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial.TrialDailyExpiredDialogType1
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ActivityMainBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogChatInfoBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The launcher and only activity: the navigation host (`world`, base_nav_graph) under the toolbar,
 * the drawer, and the support panel at the bottom. Its objects come from the app's object graph;
 * MainVM is shared with the screens (activityViewModels).
 */
class MainActivity : AppCompatActivity() {

    lateinit var vb: ActivityMainBinding
        private set

    private val container get() = appContainer

    val settings: AppSettings by lazy { container.appSettings.instance() }
    val analytics: AnalyticsTracker by lazy { container.analytics.instance() }
    private val settingsStore: SettingsStore3 by lazy { container.settingsStore.instance() }
    private val supportProvider: SupportProvider by lazy { container.supportProvider.instance() }

    val mainVm: MainVM by viewModels()

    lateinit var drawerWrapper: DrawerWrapper
        private set
    lateinit var toolbarController: ToolbarController
        private set

    /** Shown while the subscription is being checked. */
    val subscriptionDialog by lazy { LoadingDialog() }

    /** Lets a screen put its own background behind the whole window (the scale type is unused). */
    val backgroundDelegate: ((Drawable?, ImageView.ScaleType) -> Unit)? = { drawable, _ ->
        vb.root.background = drawable
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(container, super.defaultViewModelProviderFactory)

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.world) as NavHostFragment).navController

    val drawerLayout: DrawerLayout?
        get() = vb.drawerLayout

    val supportPanelFragment: SupportBottomSheetFragment?
        get() = supportFragmentManager.findFragmentById(R.id.support_panel) as? SupportBottomSheetFragment

    private val supportPanelBehavior: BottomSheetBehavior<*>
        get() = BottomSheetBehavior.from(vb.supportPanel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings' phone-layout lock (the settings screen recreates the activity for it).
        if (AppPrefs.prefs.getBoolean("lock_phone_layout", false)) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        vb = ActivityMainBinding.inflate(layoutInflater)
        setContentView(vb.root)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.support_panel, SupportBottomSheetFragment())
                .commitNow()
        }
        supportPanelBehavior.addBottomSheetCallback(SupportSheetCallback(this))
        vb.bottomSheetOverlay.setOnClickListener { onMainViewClick(this, it) }

        val tutorialShown = { mainVm.isTutorialShown.value }
        drawerWrapper = DrawerWrapper(
            vb.drawer,
            vb.drawerLayout,
            this,
            settings,
            settingsStore,
            supportProvider,
            container.updateManager.instance<UpdateManager>(),
            tutorialShown,
            container.discountController.instance<DiscountController>(),
            container.trialController.instance<TrialController>(),
            { navController },
            analytics,
        )
        toolbarController = ToolbarController(
            this,
            vb.toolbar,
            supportProvider,
            settings,
            analytics,
            tutorialShown,
            tutorialShown,
            ::onNavButton,
        )
        observeScreens()

        // MainVM's events, each once the activity is started.
        lifecycleScope.launch { mainVm.event.collect(EventCollector(this@MainActivity, 1)) }
        lifecycleScope.launch {
            mainVm.tutorialStep.filterNotNull().collect { handleTutorialStep(it) }
        }
        // A daily trial whose count ran out for the day (TrialTicker's DailyExpired): the daily-expired dialog.
        lifecycleScope.launch {
            container.trialController.instance<TrialController>().trialSessionFlow.map { it.trialState }
                .distinctUntilChanged()
                .collect { if (it == DailyTrialState.DailyExpired) lifecycle.withStarted { showTrialDailyExpiredDialog() } }
        }
        // The tutorial's bubble: a screen's standalone popup, else the tutorial's step where its accent points.
        lifecycleScope.launch {
            mainVm.viewState.combine(mainVm.tutorialController.state, ::Pair).collect { (state, tutorial) ->
                showTutorialBubble(state.tutorialStep, state.tutorialStep?.actionDetails ?: (tutorial as? TutorialState.Shown)?.details,
                    state.tutorialStep?.info ?: state.globalTutorialBubbleAccentInfo)
            }
        }
        if (savedInstanceState == null) {
            handleLaunchIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    /** The extras of a launch (notifications, deep links), routed by DispatchFunction02 kind 5. */
    private fun handleLaunchIntent(intent: Intent) {
        DispatchFunction02(5, intent, this).invoke()
    }

    /** The screen shown in the navigation host sets up the toolbar and the support panel. */
    private fun observeScreens() {
        val host = supportFragmentManager.findFragmentById(R.id.world) as NavHostFragment
        host.childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    if (f is ToolbarFragment) showScreen(f)
                }
            },
            false,
        )
    }

    private fun showScreen(screen: ToolbarFragment) {
        toolbarController.toolbarFragment = screen
        vb.toolbar.root.isVisible = screen.showToolbar
        vb.toolbar.title.text = if (screen.titleResId != 0) getString(screen.titleResId) else ""
        vb.toolbar.btnNav.setOnClickListener(ToolbarClickListener2(screen, toolbarController))
        vb.toolbar.supportIcon.setOnClickListener(ToolbarClickListener2(toolbarController, screen))
        vb.toolbar.customIcon.isVisible = screen.showCustomIcon
        screen.customButtonImage?.let { vb.toolbar.customIcon.setImageResource(it.res) }
        vb.toolbar.customIcon.setOnClickListener { screen.customCallback?.invoke(it) }
        vb.toolbar.accountBtn.isVisible = screen.showAccountButton
        // The account button opens the account screen (the log-in when signed out), as the drawer's entry does; not while the tutorial shows.
        vb.toolbar.accountBtn.setOnClickListener {
            if (!toolbarController.accountButtonCallback()) vb.drawer.btnAccount.performClick()
        }
        vb.supportPanel.isVisible = screen.showBottomSupportSheet
        drawerLayout?.setDrawerLockMode(
            if (screen.navRole == NavRole.Menu) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
    }

    private fun onNavButton(role: NavRole) {
        when (role) {
            NavRole.Menu -> drawerLayout?.openDrawer(GravityCompat.START)
            NavRole.Back -> onBackPressedDispatcher.onBackPressed()
        }
    }

    fun changeToolbarTitle(title: String) {
        vb.toolbar.title.text = title
    }

    /** The drawer's e-mail link (Support.google): the e-mail info dialog. */
    fun showEmailDialog() {
        EmailInfoDialog().show(supportFragmentManager, "EmailInfoDialog")
    }

    /** The drawer's Telegram and Twitter links: the chat's info dialog. */
    fun showSupportQrInfoDialog(channel: SupportChannel) {
        AlertDialog.Builder(this).setTitle(channel.name)
            .setView(DialogChatInfoBinding.inflate(layoutInflater).root).show()
    }

    /** The drawer's sandbox entry. */
    fun openSandBox() {
        navController.navigate(BaseNavGraphDirections.actionGlobalSandboxFragment())
    }

    fun showUpdateDialog() {
        UpdateDialog().show(supportFragmentManager, "UpdateDialog")
    }

    fun showTrialCompletedDialog() {
        TrialCompletedDialog { navController.navigate(launchSubscriptions()) }
            .show(supportFragmentManager, "TrialCompletedDialog")
    }

    /** The daily trial has run out for today: OK opens the subscriptions, close only dismisses. */
    fun showTrialDailyExpiredDialog() {
        TrialDailyExpiredDialogType1({ navController.navigate(launchSubscriptions()) }, {})
            .show(supportFragmentManager, "TrialDailyExpiredDialog")
    }

    /**
     * A push notification's tap: a discount notification opens the subscriptions screen, any
     * other one the main screen.
     */
    fun processNotificationIntent(intent: Intent) {
        if (intent.getBooleanExtra("notification_discount_flag", false)) {
            navController.navigate(launchSubscriptions())
        } else {
            navController.navigate(BaseNavGraphDirections.actionGlobalVpnFragment())
        }
    }

    fun handleNewDirection(event: MainEvent.NewDirection) {
        navController.navigate(event.direction)
    }

    /** After a purchase the user is taken back to the main screen. */
    fun handleSuccessfulPayment() {
        navController.navigate(BaseNavGraphDirections.actionGlobalVpnFragment())
    }

    /**
     * The tutorial walks the drawer's entries in the order of its steps: the step's place in the
     * tutorial picks the entry that DrawerAccentInfoJob points at. A step outside the tutorial's list
     * belongs to a screen, which shows it itself.
     */
    fun handleTutorialStep(step: TutorialStep) {
        val entry = mainVm.tutorialController.tutorialData.value?.steps
            ?.indexOfFirst { it.step == step } ?: -1
        if (entry < 0) return
        drawerLayout?.openDrawer(GravityCompat.START)
        lifecycleScope.launch { DrawerAccentInfoJob(this@MainActivity, this@MainActivity, vb.drawer, entry).execute() }
    }

    /**
     * Shows [details]' texts and buttons in the bubble under the place [accent] points at; a
     * standalone [popup]'s buttons run its actions, the tutorial's go to its next step or skip it.
     */
    private fun showTutorialBubble(popup: MainState2?, details: ActionDetails?, accent: AccentInfo?) {
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        val bubble = content.findViewById<View>(R.id.tutorial_bubble)
            ?: layoutInflater.inflate(R.layout.layout_tutorial_bubble, content, false).also { content.addView(it) }
        bubble.isVisible = details != null && accent != null
        if (details == null || accent == null) return
        val locale = resources.configuration.locales[0]
        bubble.findViewById<TextView>(R.id.tutorial_title)!!.apply { isVisible = details.title != null; text = details.title?.forLocale(locale) }
        bubble.findViewById<TextView>(R.id.tutorial_description)!!.text = details.description.forLocale(locale)
        fun button(id: Int, text: TextBundle?, action: (() -> Unit)?) = bubble.findViewById<TextView>(id)!!.apply {
            isVisible = text != null && action != null
            this.text = text?.forLocale(locale)
            setOnClickListener { action?.invoke() }
        }
        button(R.id.tutorial_main, details.mainAction, if (popup == null) { { mainVm.pushAction(InteropResult.NEXT) } } else popup.mainAction)
        button(R.id.tutorial_secondary, details.secondaryAction, if (popup == null) { { mainVm.pushAction(InteropResult.BUFFER_TYPE) } } else popup.secondaryAction)
        bubble.setOnClickListener { popup?.bubbleAction?.invoke() }
        val origin = IntArray(2).also(content::getLocationOnScreen)
        bubble.translationY = (accent.y + accent.height - origin[1]).coerceAtMost(content.height - bubble.height).toFloat()
    }

    /** Points the tutorial's accent at [view]. */
    fun pushAccentInfo(view: View) {
        mainVm.pushAction(AccentInfoAction(view.toAccentInfo()))
    }

    fun progressVisibility(visible: Boolean) {
        val shown = supportFragmentManager.findFragmentByTag(PROGRESS_TAG) as? LoadingDialog
        if (visible && shown == null) {
            LoadingDialog().showNow(supportFragmentManager, PROGRESS_TAG)
        } else if (!visible) {
            shown?.dismissAllowingStateLoss()
        }
    }

    /** The account is gone: close the drawer and the support panel. */
    fun onLogout() {
        drawerLayout?.closeDrawers()
        supportPanelBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun launchSubscriptions(
        origin: SbsScreenLaunchOrigin = SbsScreenLaunchOrigin.Default,
        selectVip: Boolean = false,
    ): NavDirections = OpenSubscriptionsDirections(origin, selectVip, false, false, false, false)

    companion object {
        private const val PROGRESS_TAG = "ProgressDialog"

        /** A tap on the overlay above the open support panel closes the panel. */
        @JvmStatic
        fun onMainViewClick(activity: MainActivity, view: View) {
            activity.supportPanelBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
