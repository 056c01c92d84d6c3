/*
 * Shows the subscription purchase screen by filling in the views, backgrounds and callbacks that
 * BaseSubscriptionFragment asks for. setUpViews wires the plan list, an optional timer card, an
 * optional in-place pay-method panel, the buttons and back handling, and observeState routes
 * view-state slices to the three adapters. A Continue tap logs an analytics event and then routes
 * by account state to auth, support or payment-method choice. Small screens choose the method in a
 * dialog, while large screens swap the plan list for the pay-method panel with a ConstraintSet
 * fade. isPayMethod records which panel is showing so that handleBack can reverse the swap or
 * leave the screen.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSbsMainBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.NewYearPromoSubscriptionCardBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SbsScreenPromoGroupBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.BindingFactory2
import com.free.vpn.proxy.hotspot.BannedEvent
import com.free.vpn.proxy.hotspot.BillingErrorProperty
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.DailyTrialState
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.HotspotUtils
import com.free.vpn.proxy.hotspot.IndexedCollectFlow
import com.free.vpn.proxy.hotspot.LoadingMessageProperty
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.AllowedPaymentMethodsProperty2
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.OrderStatusEvent
import com.free.vpn.proxy.hotspot.ReceiverFunction
import com.free.vpn.proxy.hotspot.PaymentConfigItemsReference
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.TimerTextUpdater
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.VipScreenPropertyReference
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.BundleValueDelegate
import com.free.vpn.proxy.hotspot.listTypeProperty
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.billing.dialog.UserBannedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(BaseSubscriptionFragment::class)
class SubscriptionsFragment : Hilt_SubscriptionsFragment(2131624095) {
    /**
     * Overrides the base flag; back presses on this screen go to the OnBackPressedCallback
     * registered in setUpViews, which calls handleBack.
     */
    override val blockNavCallback: Boolean = true

    /**
     * Chosen on every read from NavigationUtils.isLargeScreen, so the drawable follows the current
     * screen class rather than a cached value.
     */
    override val mainBackgroundDrawableRes: Int
        get() {
            if (NavigationUtils.isLargeScreen(this)) {
                return 2131234151
            }
            return 2131234149
        }

    /**
     * Same large-screen rule as mainBackgroundDrawableRes, applied to the VIP background.
     */
    override val vipBackgroundDrawableRes: Int
        get() {
            if (NavigationUtils.isLargeScreen(this)) {
                return 2131234152
            }
            return 2131234150
        }

    override val titleResId: Int
        get() = 2132082984

    /**
     * A fresh lambda on each read; the toolbar nav button and the system back press both end in
     * handleBack, so they behave the same.
     */
    override val navButtonCallback: Function0<Unit>?
        get() = { handleBack() }

    override val discountHeader: DiscountHeaderLayoutBinding?
        get() = vb.discountHeader

    /**
     * Binds the included layout again on every access; the binding wraps vb.promoIconsLayout.root,
     * the same view that moveToPayMethods hides and moveToSubscription shows.
     */
    override val promoGroup: SbsScreenPromoGroupBinding
        get() = SbsScreenPromoGroupBinding.bind(vb.promoIconsLayout.root)

    override val specialPromoCardBinding: NewYearPromoSubscriptionCardBinding?
        get() = vb.specialPromoCard

    override val generalTab: TabItemBinding
        get() = vb.generalTab

    override val vipTab: TabItemBinding
        get() = vb.vipTab

    override val root: View
        get() = vb.root

    override val showCustomIcon: Boolean = true

    /**
     * Each tap shows the info balloon anchored to the tapped view.
     */
    override val customCallback: Function1<View, Unit>
        get() = { view -> showInfoBalloon(view, vb) }

    /**
     * Runs the base setup first, then header groups, the optional timer card, the plan list, the
     * optional pay-method panel, colors, buttons, and finally the back callback.
     */
    override fun setUpViews() {
        super.setUpViews()
        setupHeaderViews()
        // The timer card is nullable in the binding, so this block only runs for layouts that
        // include it.
        val preofferTimerCard = vb.preofferTimerCard
        if (preofferTimerCard != null) {
            if (vm.discountPromoUiType == DiscountPromoVariantType.Preoffer) {
                // The fixed 180 dp height is applied only in Preoffer mode; in other modes the
                // card keeps its layout height.
                DimensionUtils.setHeightDp(180, preofferTimerCard.root)
                // Collects non-null timer texts only while the lifecycle is at least STARTED, the
                // flowWithLifecycle default. Each text is handed to TimerTextUpdater for the card,
                // and the job runs in viewLifecycleScope, so it stops with the view.
                IndexedCollectFlow(
                    vm.discountTimer.filterNotNull().flowWithLifecycle(
                        lifecycle
                    ),
                    20
                ).onEach { text ->
                    // The updater is a compiled suspend block: it is called with the continuation.
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        TimerTextUpdater(preofferTimerCard, null, 1).invoke(text, it)
                    }
                }.launchIn(viewLifecycleScope)
            }
            // Title and subtitle are set in every mode, not only Preoffer; the subtitle string
            // switches on maxDiscountOffer.
            preofferTimerCard.title.setText(getString(2132083155))
            preofferTimerCard.subtitle.setText(getString(if (maxDiscountOffer) 2132082701 else 2132082699))
        }
        val sbsList = vb.sbsList
        // The list shows sbsAdapter, whose selectedItem is what createOrder receives from both the
        // panel button and the dialog result.
        sbsList.adapter = sbsAdapter
        sbsList.isNestedScrollingEnabled = false
        sbsList.setHasFixedSize(true)
        val payMethodsDialog = vb.payMethodsDialog
        if (payMethodsDialog != null) {
            // moveToPayMethods and moveToSubscription dereference this panel with !!, so any
            // layout that reaches the in-place swap on large screens must include it.
            val payMethods = payMethodsDialog.payMethods
            payMethods.adapter = payMethodsAdapter
            payMethods.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            payMethods.isNestedScrollingEnabled = false
            payMethods.setHasFixedSize(true)
            val btnClose = payMethodsDialog.btnClose
            // With the close button hidden, the only way back to the plan list is handleBack,
            // which calls moveToSubscription.
            btnClose.visibility = View.GONE
            // Orders whichever plan the list adapter currently has selected, not a plan captured
            // when the listener was set.
            payMethodsDialog.btnCreateOrder.setOnClickListener { createOrder(sbsAdapter.selectedItem) }
        }
        HotspotUtils.clipChildrenRecursively(vb.sbsList)
        // setupTabs only reapplies setupViewsColors, so colors are set again after the list and
        // panel exist.
        setupTabs()
        val btnLogIn = vb.btnLogIn
        // The log-in button is visible only when hasSandboxSubscription() returns false; this is
        // read once here and is not observed afterwards.
        btnLogIn.visibility = if (!(
                settings as
                    com.free.vpn.proxy.hotspot.AccountRepository2
                ).hasSandboxSubscription()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val btnTryTrial = vb.btnTryTrial
        // Read once from the trial flow's current value: the button shows only while the state is
        // Idle and does not update if the state changes later.
        btnTryTrial.visibility = if (trialController.trialSessionFlow.value.trialState != DailyTrialState.Idle) {
            View.GONE
        } else {
            View.VISIBLE
        }
        vb.btnTryTrial.setOnClickListener {
            NavigationUtils.navigate(
                this,
                ActionOnlyNavDirections(R.id.action_dest_subscription_to_dest_daily_trial),
                null
            )
        }
        vb.btnLogIn.setOnClickListener {
            NavigationUtils.navigate(
                this,
                ActionOnlyNavDirections(R.id.action_dest_subscription_to_dest_faq),
                null
            )
        }
        vb.btnContinue.setOnClickListener { handleContinueClick() }
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // Because it is enabled from the start, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            getViewLifecycleOwner(),
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
    }

    override fun setupViewsColors() {
        super.setupViewsColors()
        // Two palettes chosen by isVipScreen; the panel's order button copies the Continue button
        // styling, and the safe calls skip it when the layout has no panel.
        if (isVipScreen) {
            vb.btnContinue.setTextColor(
                ContextColors.getColor(requireContext(), 2131100540)
            )
            vb.btnContinue.setBackgroundResource(2131234119)
            vb.payMethodsDialog?.btnCreateOrder?.setTextColor(
                ContextColors.getColor(requireContext(), 2131100540)
            )
            vb.payMethodsDialog?.btnCreateOrder?.setBackgroundResource(2131234119)
            vb.btnLogIn.setTextColor(
                ContextColors.getColor(requireContext(), 2131099675)
            )
        } else {
            vb.btnContinue.setTextColor(
                ContextColors.getColor(requireContext(), 2131099726)
            )
            vb.btnContinue.setBackgroundResource(2131234118)
            vb.payMethodsDialog?.btnCreateOrder?.setTextColor(
                ContextColors.getColor(requireContext(), 2131099726)
            )
            vb.payMethodsDialog?.btnCreateOrder?.setBackgroundResource(2131234118)
            vb.btnLogIn.setTextColor(
                ContextColors.getColor(requireContext(), 2131099673)
            )
        }
    }

    override fun setupObservingEvents() {
        super.setupObservingEvents()
        // Only ErrorEvent, BannedEvent and OrderStatusEvent get a reaction here; other event types
        // do nothing in this handler.
        observeEvents(vm.event) { event ->
            if (event is ErrorEvent) {
                // The event message is resolved against the current context before it is shown, so
                // it can carry either a resource or plain text.
                handleError(event.message.resolveText(requireContext()))
            } else if (event == BannedEvent) {
                UserBannedDialog().show(childFragmentManager, null)
            } else if (event is OrderStatusEvent) {
                orderStatus(event.status)
            }
        }
    }

    /**
     * super is not called, so these six bindings replace the base observeState; each one sends one
     * view-state property to a single handler.
     */
    override fun observeState() {
        observeWithFocus(
            vm.viewState,
            LoadingMessageProperty.instance
        ) { handleLoading(it) }
        observeWithFocus(
            vm.viewState,
            BillingErrorProperty.BILLING_ERROR
        ) { handleBillingError(it as Boolean) }
        observeWithFocus(
            vm.viewState,
            PaymentConfigItemsReference.ITEMS
        ) { sbsAdapter.setViewModels(it) }
        observeWithFocus(vm.viewState, listTypeProperty, tabsAdapter::setListType)
        observeWithFocus(vm.viewState, AllowedPaymentMethodsProperty2) { payMethodsAdapter.methods = it }
        // Keeps the pay-method adapter's VIP flag current after the lazy constructor has fixed its
        // first value.
        observeWithFocus(vm.viewState, VipScreenPropertyReference) { payMethodsAdapter.isVip = it }
    }

    /**
     * The cases are checked in order: Default shows the special promo card, Preoffer shows the
     * timer card, and otherwise isDiscount chooses between the discount header and the promo
     * icons. In the isDiscount branch, the special card and timer groups keep their layout
     * visibility.
     */
    private fun setupHeaderViews() {
        if (vm.discountPromoUiType == DiscountPromoVariantType.Default) {
            vb.discountHeaderGroup?.visibility = View.GONE
            vb.promoIconsGroup?.visibility = View.GONE
            vb.specialPromoCardGroup?.visibility = View.VISIBLE
            vb.preofferTimerCardGroup?.visibility = View.GONE
        } else if (vm.discountPromoUiType == DiscountPromoVariantType.Preoffer) {
            vb.discountHeaderGroup?.visibility = View.GONE
            vb.promoIconsGroup?.visibility = View.GONE
            vb.specialPromoCardGroup?.visibility = View.GONE
            vb.preofferTimerCardGroup?.visibility = View.VISIBLE
        } else if (vm.isDiscount) {
            vb.discountHeaderGroup?.visibility = View.VISIBLE
            vb.promoIconsGroup?.visibility = View.GONE
        } else {
            vb.discountHeaderGroup?.visibility = View.GONE
            vb.promoIconsGroup?.visibility = View.VISIBLE
            vb.specialPromoCardGroup?.visibility = View.GONE
        }
    }

    /**
     * This is a plain field and is not stored in the bundle, so it resets when the fragment is
     * recreated. It limits the max-discount dialog to one showing per instance.
     */
    private var discountDialogShowed = false

    /**
     * With maxDiscountOffer true and the plan list showing, the first back press opens the dialog
     * and the second pops the back stack. On the pay panel, back always returns to the plans
     * first.
     */
    private fun handleBack() {
        if (isPayMethod) {
            moveToSubscription()
            isPayMethod = false
        } else if (!maxDiscountOffer || discountDialogShowed) {
            findNavController().popBackStack()
        } else {
            discountDialogShowed = true
            showMaxDiscountDialog()
        }
    }

    /**
     * Logs BuyClicked with the view model's discount and screen context before any navigation, so
     * the event is sent on every tap whichever route follows.
     */
    private fun handleContinueClick() {
        val action: PremiumScreenAction = PremiumScreenAction.BuyClicked(
            vm.isDiscount, vm.premiumScreenType, vm.discountScreenType,
            vm.isFromDiscountPromoClick
        )
        (vm.analytics as AnalyticsTracker2).sendEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                MapUtils.mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        // Routing order: no sandbox subscription goes to auth, a sandbox account goes to support,
        // and only the remaining case reaches payment-method selection.
        if (!(
                settings as
                    com.free.vpn.proxy.hotspot.AccountRepository2
                ).hasSandboxSubscription()
        ) {
            NavigationUtils.navigate(this, ViewBindingDelegates.authDirections(), null)
        } else if ((
                settings as
                    com.free.vpn.proxy.hotspot.AccountRepository2
                ).isSandboxAccount()
        ) {
            NavigationUtils.navigate(
                this,
                ActionOnlyNavDirections(R.id.action_dest_subscription_to_dest_support),
                null
            )
        } else {
            // Large screens show the pay methods in place of the plan list; others use a dialog
            if (!NavigationUtils.isLargeScreen(this)) {
                SubscriptionPayMethodsDialog().show(childFragmentManager, null)
                // Registered after show; a later tap registers again under the same key, and
                // FragmentManager replaces the earlier listener for that key. The listener is
                // removed when the view lifecycle is destroyed.
                childFragmentManager.setFragmentResultListener(
                    "SubscriptionPayMethodsDialogTest2Key",
                    getViewLifecycleOwner()
                ) { _, bundle ->
                    val shouldCreateOrder = bundle.getBoolean("SubscriptionPayMethodsDialogTest2CreateOrderKey")
                    // Clearing the stored result keeps the same bundle from being delivered again,
                    // for example after the view is recreated.
                    childFragmentManager.clearFragmentResult("SubscriptionPayMethodsDialogTest2Key")
                    if (shouldCreateOrder) {
                        createOrder(sbsAdapter.selectedItem)
                    }
                }
                // Returning here keeps the small-screen path from also switching the content to
                // the in-place panel.
                return
            }
            // The flag is set before the swap so that handleBack takes the moveToSubscription
            // branch; it is kept through BundleValueDelegate.
            isPayMethod = true
            moveToPayMethods()
        }
    }

    private fun moveToPayMethods() {
        // The title is blanked while the panel shows; moveToSubscription restores it with the same
        // string id that titleResId returns.
        mainActivity?.changeToolbarTitle("")
        // The ConstraintSet is cloned from the current layout so that only the five visibilities
        // below change. beginDelayedTransition must run before applyTo so the fade can capture the
        // starting state.
        val set = ConstraintSet()
        set.clone(vb.contentRoot)
        set.setVisibility(vb.sbsList.id, View.GONE)
        set.setVisibility(vb.tabLayout.id, View.GONE)
        set.setVisibility(vb.btnContinue.id, View.GONE)
        set.setVisibility(vb.promoIconsLayout.root.id, View.GONE)
        set.setVisibility(vb.payMethodsDialog!!.root.id, View.VISIBLE)
        TransitionManager.beginDelayedTransition(
            vb.contentRoot, Fade().apply {
                duration = 300L
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        // After the 300 ms fade, focus moves to the first pay-method row; if the
                        // list has no rows yet, focus is not requested.
                        vb.payMethodsDialog!!.payMethods.children.firstOrNull()?.requestFocus()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
            }
        )
        set.applyTo(vb.contentRoot)
    }

    /**
     * Exact inverse of moveToPayMethods: the same five views flip back, then focus goes to the
     * first plan row when the fade ends.
     */
    private fun moveToSubscription() {
        mainActivity?.changeToolbarTitle(getString(2132082984))
        val set = ConstraintSet()
        set.clone(vb.contentRoot)
        set.setVisibility(vb.sbsList.id, View.VISIBLE)
        set.setVisibility(vb.tabLayout.id, View.VISIBLE)
        set.setVisibility(vb.btnContinue.id, View.VISIBLE)
        set.setVisibility(vb.promoIconsLayout.root.id, View.VISIBLE)
        set.setVisibility(vb.payMethodsDialog!!.root.id, View.GONE)
        TransitionManager.beginDelayedTransition(
            vb.contentRoot, Fade().apply {
                duration = 300L
                addListener(
                    object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            vb.sbsList.children.firstOrNull()?.requestFocus()
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {
                        }

                        override fun onTransitionResume(transition: Transition) {
                        }
                    }
                )
            }
        )
        set.applyTo(vb.contentRoot)
    }

    /**
     * Only delegates to setupViewsColors, whose override sets the button colors for the VIP or
     * regular palette.
     */
    private fun setupTabs() {
        setupViewsColors()
    }

    /**
     * Created on first access, so isVipScreen is read once at that moment. Later VIP changes
     * reach the adapter through setVip in observeState. Each selection is logged before it is
     * passed to the view model.
     */
    override val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        // The adapter is given isVipScreen at creation; each tap on a method builds
        // PaymentMethodSelected with the chosen method.
        SubscriptionPayMethodsAdapter(isVipScreen) { payMethod ->
            val action: PremiumScreenAction = PremiumScreenAction.PaymentMethodSelected(
                vm.isDiscount, vm.premiumScreenType, vm.discountScreenType,
                payMethod.method, vm.isFromDiscountPromoClick
            )
            (vm.analytics as AnalyticsTracker2).sendEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    MapUtils.mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to StringUtils2.orDefault(null, "")
                    )
                ),
                true,
                true
            )
            vm.selectPayMethod(payMethod)
        }
    }
    /**
     * The binding is obtained through ViewBindingDelegates.viewBinding and is read by almost every
     * member, so these members assume the view exists.
     */
    private val vb: FragmentSbsMainBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory2(1, 12),
        ViewBindingDefaults.instance
    )
    /**
     * Stored under the key "isPayMethod" with a default of false; handleBack reads it, and
     * handleContinueClick sets it only on the large-screen path.
     */
    private var isPayMethod: Boolean by BundleValueDelegate(
        "isPayMethod",
        false,
        ReceiverFunction(this)
    )

    /**
     * Injected by Hilt; setUpViews reads trialSessionFlow's current value from it to decide
     * whether the trial button is shown.
     */
    @Inject
    lateinit var trialController: TrialController
}
