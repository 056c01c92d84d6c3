/*
 * Shows a subscription paywall: it binds the screen's layout, feeds slices of vm.viewState into a
 * plan list adapter and a pay-method adapter, and manages a bottom-sheet panel of pay methods.
 * setUpViews wires the header (a preoffer timer card or a cashback banner), the benefit rows, the
 * tabs and the panel. The state handlers in the companion write the adapter's selected plan back
 * into the state through vm.updateState. payMethodsPanelBehavior is set by setupPayMethodsPanel
 * and later read by handleBack and expandPayMethodsPanel. handleContinueClick checks the account
 * and balance before it starts an order.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSbsNewPaywallBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.NewYearPromoSubscriptionCardBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SbsScreenPromoGroupBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.CashFragmentDirections
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.DailyTrialState
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.HotspotUtils
import com.free.vpn.proxy.hotspot.LoadingMessageProperty
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.OrderStatus
import com.free.vpn.proxy.hotspot.OrderStatusEvent
import com.free.vpn.proxy.hotspot.FragmentClickHandler
import com.free.vpn.proxy.hotspot.PayMethodsHost
import com.free.vpn.proxy.hotspot.PaywallCallback
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.SbsViewState
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.WalletTopUpNavDirections
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.config.PlacementOption
import com.free.vpn.proxy.hotspot.listTypeProperty
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.dialog.PromoCodeDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter
import com.free.vpn.proxy.hotspot.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaywallSubscriptionsFragment : Hilt_PaywallSubscriptionsFragment(R.layout.fragment_sbs_new_paywall),
    PayMethodsHost {

    /**
     * Only the current value of trialSessionFlow is read, once, in setUpViews, so later trial
     * state changes do not toggle btnTryTrial until the views are set up again.
     */
    @Inject
    lateinit var trialController: TrialController

    /**
     * The binding comes from the fragment's view, so it and every view override that forwards to
     * it are usable only while that view exists.
     */
    private val vb: FragmentSbsNewPaywallBinding by viewBinding(
        FragmentSbsNewPaywallBinding::bind,
        ViewBindingDefaults.emptyAction
    )

    /**
     * These getters hand parts of the binding to the PayMethodsHost contract, so the shared
     * paywall code reaches this layout's root and tabs.
     */
    override val root: View
        get() = vb.root
    override val generalTab: TabItemBinding
        get() = vb.generalTab
    override val vipTab: TabItemBinding
        get() = vb.vipTab

    /**
     * Night mode picks the first value and day mode the second; mainBackgroundDrawableRes below
     * uses the same split with its own pair.
     */
    override val vipBackgroundDrawableRes: Int
        get() = if (NavigationUtils.isNightMode(this)) {
            2131234152
        } else {
            2131234150
        }

    override val mainBackgroundDrawableRes: Int
        get() = if (NavigationUtils.isNightMode(this)) {
            2131234151
        } else {
            2131234149
        }
    /**
     * This layout supplies none of these three header bindings, so code that reads them always
     * gets null here.
     */
    override val promoGroup: SbsScreenPromoGroupBinding?
        get() = null
    override val specialPromoCardBinding: NewYearPromoSubscriptionCardBinding?
        get() = null
    override val discountHeader: DiscountHeaderLayoutBinding?
        get() = null

    override val blockNavCallback: Boolean
        get() = true
    override val showCustomIcon: Boolean
        get() = true

    override val titleResId: Int
        get() = 2132082984
    /**
     * Each read builds a new PaywallCallback of kind 7, cast to a click handler that receives the
     * tapped view.
     */
    override val customCallback: (View) -> Unit
        get() = PaywallCallback(this, 7) as (View) -> Unit
    /**
     * Toolbar navigation goes through handleBack, the same path as the system back press
     * registered in setUpViews.
     */
    override val navButtonCallback: () -> Unit
        get() = {
            handleBack()
        }

    /**
     * Built on first access, so isVipScreen is read only at that moment; later VIP changes reach
     * the adapter through its isVip setter in onVipChanged.
     */
    override val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        SubscriptionPayMethodsAdapter(isVipScreen, true, PaywallCallback(this, 5) as (ProcessingPayMethodItem) -> Unit)
    }

    /**
     * Built lazily with requireContext, so the first access must happen while the fragment is
     * attached; its click handler has the same shape as onOrderSelected (position, productId,
     * configId).
     */
    override val sbsAdapter: SubscriptionsAdapter by lazy {
        SubscriptionsAdapter(
            requireContext(),
            lifecycleScope,
            FragmentClickHandler(this, 5) as (Int, String?, String?) -> Unit
        )
    }
    /**
     * Stays null until setupPayMethodsPanel finds the panel fragment; while null, handleBack skips
     * the collapse step and expandPayMethodsPanel does nothing.
     */
    private var payMethodsPanelBehavior: BottomSheetBehavior<View>? = null
    /**
     * Limits the max-discount dialog to one showing per fragment instance; it is a plain field and
     * is not written to any saved state here.
     */
    private var discountDialogShowed: Boolean = false

    /**
     * Looked up again on each read; it is null when the container holds no fragment or holds one
     * of another type.
     */
    private val payMethodsBottomSheetFragment: PayMethodsBottomSheetFragment? get() = childFragmentManager.findFragmentById(R.id.payMethodsPanelFragment) as? PayMethodsBottomSheetFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each call pairs one slice of the view state with a handler: loading message, billing error,
     * allowed pay methods, list type, plan items and the VIP flag.
     */
    override fun observeState() {
        observeWithFocus(
            vm.viewState,
            LoadingMessageProperty.instance,
            this::handleLoading,
        )
        observeWithFocus(
            vm.viewState,
            SbsViewState::billingError,
            this::handleBillingError
        )
        // The cast shapes tell what each callback receives: kind 3 gets the pay-method list, kind
        // 2 the plan items and kind 4 the VIP flag.
        observeWithFocus(vm.viewState, SbsViewState::allowedPaymentMethods, PaywallCallback(this, 3) as (List<ProcessingPayMethodItem>) -> Unit)
        observeWithFocus(vm.viewState, listTypeProperty, tabsAdapter::setListType)
        observeWithFocus(vm.viewState, SbsViewState::items, PaywallCallback(this, 2) as (List<SubscriptionItemVM>) -> Unit)
        observeWithFocus(vm.viewState, SbsViewState::isVipScreen, PaywallCallback(this, 4) as (Boolean) -> Unit)
    }

    override fun setupObservingEvents() {
        super.setupObservingEvents()
        // The base class's event handling is set up first; this fragment's handler then receives
        // each SubscriptionEvent from vm.event.
        observeEvents(vm.event, PaywallCallback(this, 1) as (SubscriptionEvent) -> Unit)
    }

    /**
     * The header and timer are set up before the list and tabs, and the panel last, so the panel's
     * peek height and the list margin are applied after the colors.
     */
    override fun setUpViews() {
        super.setUpViews()
        vb.apply {
            setupHeaderViews()
            setupPreofferTimer()
            sbsList.adapter = sbsAdapter
            // The list does not take part in nested scrolling, and with a fixed size adapter
            // changes do not make it re-measure itself.
            sbsList.setNestedScrollingEnabled(false)
            sbsList.setHasFixedSize(true)
            HotspotUtils.clipChildrenRecursively(sbsList)
            // The tabs are listed in the order general, then VIP.
            tabsAdapter.tabs = listOf(generalTab, vipTab)
            setupViewsColors()
            setupPayMethodsPanel()
            // The same hasSandboxSubscription check gates handleContinueClick, which sends the
            // user to login whenever it is false.
            btnLogIn.isVisible = !settings.hasSandboxSubscription()
            // The trial is offered while it waits paused (Idle), and to a user who never had it
            // and has no subscription.
            btnTryTrial.isVisible = trialController.trialSessionFlow.value.trialState.let {
                // && binds tighter than ||, so Idle always shows the button, None shows it only
                // without an active combined subscription, and any other state hides it.
                it == DailyTrialState.Idle || it == DailyTrialState.None && !settings.combinedSubscriptionStatus.isActive
            }
            btnTryTrial.setOnClickListener {
                NavigationUtils.navigate(
                    this@PaywallSubscriptionsFragment,
                    ActionOnlyNavDirections(2131428293),
                    null
                )
            }
            // The promo code dialog goes on the child fragment manager under a fixed tag, so it is
            // tied to this fragment.
            btnHavePromoCode.setOnClickListener { PromoCodeDialog().show(childFragmentManager, "PromoCodeDialog") }
            btnLogIn.setOnClickListener {
                NavigationUtils.navigate(
                    this@PaywallSubscriptionsFragment,
                    ActionOnlyNavDirections(2131428274),
                    null
                )
            }
            // Register back press callback
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBack()
                    }
                }
            )
        }
    }

    /**
     * Three steps in order: an expanded panel collapses and the press ends; then, if there is no
     * max-discount offer or the dialog was already shown, the screen pops; otherwise the flag is
     * set and the dialog opens. With maxDiscountOffer true and the panel collapsed, the first
     * press shows the dialog and the second pops.
     */
    fun handleBack() {
        payMethodsPanelBehavior?.let { behavior ->
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                payMethodsPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }
        if (!maxDiscountOffer || discountDialogShowed) {
            findNavController().popBackStack()
        } else {
            discountDialogShowed = true
            showMaxDiscountDialog()
        }
    }

    /**
     * Both branches set the same views, so each call overwrites the other mode's look; adFreeIcon
     * and bandwidthIcon are only tinted and keep their text.
     */
    override fun setupViewsColors() {
        super.setupViewsColors()
        vb.apply {
            if (isVipScreen) {
                btnLogIn.setTextColor(ContextColors.getColor(requireContext(), 2131099675))
                adFreeIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                globalServersIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                globalServersText.setText(2132083933)
                highSpeedIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                highSpeedText.setText(2132083928)
                devicesIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                devicesText.setText(2132083930)
                bandwidthIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                vipSupportIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099675))
                vipSupportText.setText(2132084458)
            } else {
                btnLogIn.setTextColor(ContextColors.getColor(requireContext(), 2131099673))
                adFreeIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                globalServersIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                globalServersText.setText(2132083932)
                highSpeedIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                highSpeedText.setText(2132083927)
                devicesIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                devicesText.setText(2132083929)
                bandwidthIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                vipSupportIcon.setColorFilter(ContextColors.getColor(requireContext(), 2131099673))
                vipSupportText.setText(2132084457)

            }
        }
    }

    /**
     * A Preoffer promo shows only the timer card group and returns early, so the cashback card
     * stays hidden even when the account balance logic is on.
     */
    private fun setupHeaderViews() {
        val promoType = vm.discountPromoUiType
        vb.apply {
            if (promoType == DiscountPromoVariantType.Preoffer) {
                preofferTimerCardGroup.isVisible = true
                return
            }
            val isAccountBalanceLogic = vm.isAccountBalanceLogic
            if (isAccountBalanceLogic) {
                cashbackCardGroup.isVisible = true
                val cashbackCardBinding = cashbackCard
                cashbackCardBinding.bgImage.apply {
                    setImageResource(2131234327)
                }
                // Init data
                vm.accountBalanceConfig
                    ?.options
                    ?.banners
                    ?.firstOrNull { banner ->
                        banner.enabled.orFalse()
                                && (
                            banner.placementOptions
                                ?.contains(PlacementOption.Subscription)
                        ).orFalse()
                    }?.let { banner ->
                        cashbackCardBinding.apply {
                            // The Chinese locale takes the ch text and every other locale the en
                            // text; a null title or subtitle sets null text.
                            title.text = if (AppPrefs.isChineseLocale()) {
                                banner.title?.ch
                            } else {
                                banner.title?.en
                            }
                            subtitle.text = if (AppPrefs.isChineseLocale()) {
                                banner.subtitle?.ch
                            } else {
                                banner.subtitle?.en
                            }
                        }
                    }
                // A tap logs TopUpBalanceBannerClick with the screen's current flags and then
                // opens the wallet top-up with SubscriptionScreen as its origin.
                cashbackCardBinding.root.setOnClickListener {
                    val analytics = vm.analytics
                    val action: PremiumScreenAction = PremiumScreenAction.TopUpBalanceBannerClick(
                        isDiscount = vm.isDiscount,
                        premiumScreenType = vm.premiumScreenType,
                        discountScreenType = vm.discountScreenType,
                        isFromDiscountPromoClick = vm.isFromDiscountPromoClick
                    )
                    val currentScreen = screen
                    val params = mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to StringUtils2.orDefault(currentScreen?.name, "")
                    )
                    analytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
                    NavigationUtils.navigate(
                        this@PaywallSubscriptionsFragment,
                        WalletTopUpNavDirections(BalanceTopUpLaunchOrigin.SubscriptionScreen),
                        null
                    )
                }
            }
        }
    }

    /**
     * With the account balance logic the panel starts expanded, with a 200dp peek and a 160dp
     * bottom margin on privilegesCardsFlow; otherwise it starts collapsed, with 112dp and 130dp.
     * Nothing changes when the panel fragment is not found.
     */
    private fun setupPayMethodsPanel() {

        payMethodsBottomSheetFragment?.let { panel ->
            payMethodsPanelBehavior = BottomSheetBehavior.from(panel.requireView())
            payMethodsPanelBehavior?.state =
                if (vm.isAccountBalanceLogic) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            payMethodsPanelBehavior?.peekHeight = DimensionUtils.dp(
                if (vm.isAccountBalanceLogic) {
                    200
                } else {
                    112
                }
            )
            val list = vb.privilegesCardsFlow
            // The cast throws if the list's parent does not give it ConstraintLayout params;
            // assigning layoutParams back makes the view lay out again with the new margin.
            val newLP = list.layoutParams as ConstraintLayout.LayoutParams
            newLP.bottomMargin = if (vm.isAccountBalanceLogic) {
                DimensionUtils.dp(160)
            } else {
                DimensionUtils.dp(130)
            }
            list.layoutParams = newLP
        }
    }

    /**
     * The title and subtitle are set in every case, but only a Preoffer promo moves the card and
     * starts the countdown.
     */
    private fun setupPreofferTimer() {
        vb.preofferTimerCard.apply {
            val promoType = vm.discountPromoUiType
            if (promoType == DiscountPromoVariantType.Preoffer) {
                DimensionUtils.setBottomMargin(180, root)
                // Null timer values are dropped, and each remaining value is shown through its
                // toString; the collection ends with viewLifecycleScope.
                vm.discountTimer.filterNotNull().flowWithLifecycle(lifecycle)
                    .map { timeLeft -> timeLeft.toString() }
                    .onEach { timeText ->
                        timer.text = timeText
                    }
                    .launchIn(viewLifecycleScope)
            }
            title.text = getString(2132083155)
            subtitle.text = getString(
                if (maxDiscountOffer) {
                    2132082701
                } else {
                    2132082699
                }
            )
        }
    }

    /**
     * The text and background (error color or normal color) are set at once, but the label is made
     * visible only when the launched coroutine runs; the returned Job lets a caller cancel it
     * before then.
     */
    private fun showMessageLabel(resId: Int, isError: Boolean = false): Job {
        vb.messageLabel.apply {
            setText(resId)
            setBackgroundColor(
                ContextColors.getColor(
                    requireContext(),
                    if (isError) {
                        2131099808
                    } else {
                        2131099818
                    }
                )
            )
            return lifecycleScope.launch {
                this@apply.isVisible = true
            }
        }
    }

    /**
     * Called after a pay method is picked; it does nothing while payMethodsPanelBehavior is null.
     */
    override fun expandPayMethodsPanel() {
        payMethodsPanelBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * BuyClicked is always logged first. After that the first matching gate wins: no sandbox
     * subscription opens login, a sandbox account opens another screen, showTopUp logs a top-up
     * event and opens the wallet, and only then does an order start. For example, with showTopUp
     * true and no sandbox subscription, login opens and no top-up event is logged.
     */
    override fun handleContinueClick(showTopUp: Boolean, balanceFlow: Boolean) {
        val analytics = vm.analytics
        val action: PremiumScreenAction = PremiumScreenAction.BuyClicked(
            isDiscount = vm.isDiscount,
            premiumScreenType = vm.premiumScreenType,
            discountScreenType = vm.discountScreenType,
            isFromDiscountPromoClick = vm.isFromDiscountPromoClick
        )
        val currentScreen = screen
        val params = mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(currentScreen?.name, "")
        )
        analytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
        if (!settings.hasSandboxSubscription()) {
            NavigationUtils.navigate(
                this,
                CashFragmentDirections.cashToLogin(),
                null
            )
            return
        }
        if (settings.isSandboxAccount) {
            NavigationUtils.navigate(
                this,
                ActionOnlyNavDirections(2131428264),
                null
            )
            return
        }
        if (showTopUp) {
            val topUpAnalytics = vm.analytics
            val topUpAction: PremiumScreenAction = PremiumScreenAction.InsufficientBalanceTopUpClick(
                vm.isDiscount,
                vm.premiumScreenType,
                vm.discountScreenType,
                vm.isFromDiscountPromoClick
            )
            val topUpScreen = screen
            val topUpParams = mapOf(
                "actionGroup" to topUpAction.actionGroup,
                "action" to topUpAction.actionName,
                "screen" to StringUtils2.orDefault(topUpScreen?.name, "")
            )
            topUpAnalytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", topUpParams), true, true)
            NavigationUtils.navigate(
                this,
                WalletTopUpNavDirections(BalanceTopUpLaunchOrigin.SubscriptionScreen),
                null
            )
            return
        }
        if (balanceFlow) {
            // Both order paths get the plan the adapter has selected at the moment of the click.
            balanceSubscriptionOrderFlow(sbsAdapter.selectedItem)
        } else {
            createOrder(sbsAdapter.selectedItem)
        }
    }

    /**
     * Static handlers that take the fragment as a parameter; most return Unit? to match the
     * callback shapes they are used through.
     */
    companion object {
        /** A plan picked in the list (FragmentClickHandler kind 5): logged as OrderSelected with its position. */
        @JvmStatic
        fun onOrderSelected(fragment: PaywallSubscriptionsFragment, position: Int?, productId: String?, configId: String?): Unit {
            val vm = fragment.vm
            val analytics = vm.analytics
            // position!! throws on a null position before anything is logged, so the state is then
            // left unchanged.
            val action: PremiumScreenAction = PremiumScreenAction.OrderSelected(
                isDiscount = vm.isDiscount,
                premiumScreenType = vm.premiumScreenType,
                discountScreenType = vm.discountScreenType,
                discountOfferIndex = position!!,
                isFromDiscountPromoClick = vm.isFromDiscountPromoClick
            )
            val currentScreen = fragment.screen
            val params = mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(currentScreen?.name, "")
            )
            analytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
            // The update copies the adapter's selectedItem at this moment into the state, as
            // withSelectedOrder does.
            vm.updateState(PaywallCallback(fragment, 0) as (SbsViewState) -> SbsViewState)
        }

        /** The plan picked in the list into the state (PaywallCallback kind 0). */
        @JvmStatic
        fun withSelectedOrder(fragment: PaywallSubscriptionsFragment, state: SbsViewState): SbsViewState =
            state.copy(subscriptionItem = fragment.sbsAdapter.selectedItem)

        /** An event of SubscriptionVM (PaywallCallback kind 1). */
        @JvmStatic
        fun onEventReceived(fragment: PaywallSubscriptionsFragment, event: SubscriptionEvent): Unit? {
            // An ErrorEvent shows its message as resolved text, and an OrderStatusEvent is handled
            // by status; every other event is ignored.
            when (event) {
                is ErrorEvent -> fragment.handleError(event.message.resolveText(fragment.requireContext()))
                is OrderStatusEvent -> {
                    val status = event.status
                    // An unpaid order only shows the error-colored label; every other status goes
                    // to orderStatus along with the trial flag.
                    if (status == OrderStatus.NOTPAY) {
                        fragment.showMessageLabel(2132083234, true)
                    } else {
                        fragment.orderStatus(status, event.isTrial)
                    }
                }
                else -> {}
            }
            return Unit
        }

        /** The state's plans (PaywallCallback kind 2). */
        @JvmStatic
        fun onViewModelsChanged(fragment: PaywallSubscriptionsFragment, viewModels: List<SubscriptionItemVM>): Unit? {
            // The adapter always gets the new list, but the selection is written back only when
            // the list is non-empty, so an empty list leaves the state's previous subscriptionItem
            // in place.
            fragment.sbsAdapter.setViewModels(viewModels)
            if (viewModels.isNotEmpty()) {
                fragment.vm.updateState(PaywallCallback(fragment, 6) as (SbsViewState) -> SbsViewState)
            }
            return Unit
        }

        /** The state's pay methods (PaywallCallback kind 3). */
        @JvmStatic
        fun onPayMethodsChanged(fragment: PaywallSubscriptionsFragment, methods: List<ProcessingPayMethodItem>): Unit? {
            // Each state emission replaces the adapter's whole pay-method list.
            fragment.payMethodsAdapter.methods = methods
            return Unit
        }

        /** The state's VIP flag (PaywallCallback kind 4). */
        @JvmStatic
        fun onVipChanged(fragment: PaywallSubscriptionsFragment, vip: Boolean): Unit? {
            // Keeps the lazily built adapter in step with the VIP flag it first read from
            // isVipScreen.
            fragment.payMethodsAdapter.isVip = vip
            return Unit
        }

        /** A pay method picked in the adapter (PaywallCallback kind 5). */
        @JvmStatic
        fun onPayMethodClick(fragment: PaywallSubscriptionsFragment, payMethod: ProcessingPayMethodItem): Unit? {
            val vm = fragment.vm
            val analytics = vm.analytics
            val action: PremiumScreenAction = PremiumScreenAction.PaymentMethodSelected(
                isDiscount = vm.isDiscount,
                premiumScreenType = vm.premiumScreenType,
                discountScreenType = vm.discountScreenType,
                payMethod = payMethod.method,
                isFromDiscountPromoClick = vm.isFromDiscountPromoClick
            )
            val currentScreen = fragment.screen
            // Every user-action event on this screen sends the same three keys. The screen name
            // goes through StringUtils2.orDefault when screen is null.
            val params = mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(currentScreen?.name, "")
            )
            analytics.logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
            // The bottom sheet is told first (skipped when it is absent), then the panel expands,
            // and only then does the view model record the chosen method.
            fragment.payMethodsBottomSheetFragment?.onPayMethodSelected(payMethod.method)
            fragment.expandPayMethodsPanel()
            vm.selectPayMethod(payMethod)
            return Unit
        }

        /** The adapter's selected plan into the state on a new list (PaywallCallback kind 6). */
        @JvmStatic
        fun withSelectedItem(fragment: PaywallSubscriptionsFragment, state: SbsViewState): SbsViewState =
            state.copy(subscriptionItem = fragment.sbsAdapter.selectedItem)

        /** The toolbar's info icon (PaywallCallback's other kinds). */
        @JvmStatic
        fun onInfoBalloonClick(fragment: PaywallSubscriptionsFragment, view: View): Unit? =
            fragment.showInfoBalloon(view, fragment.vb)
    }
}
