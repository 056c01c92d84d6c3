package com.free.vpn.proxy.hotspot.ui.billing.subscription.base

import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.EffectCoroutine
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.FragmentClickHandler
import com.free.vpn.proxy.hotspot.FragmentViewModelSource
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.OrderStatus
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.TabListener
import com.free.vpn.proxy.hotspot.TabSelectionController
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.UpdateVipSbsVM
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.billing.dialog.SubscriptionAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter.SubscriptionsAdapter
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.NewYearPromoSubscriptionCardBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SbsScreenPromoGroupBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import kotlin.math.hypot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Base of the subscription screens (SubscriptionsFragment, UpdateToVipFragment). Each has its own
 * SubscriptionVM and supplies its tabs, promo views, pay methods adapter and the two
 * backgrounds; the screen shows the VIP background while the state is the VIP screen, and a switch
 * between the general and the VIP tab reveals the new colours from the chosen tab.
 */
abstract class BaseSubscriptionFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    abstract val vipTab: TabItemBinding
    abstract val generalTab: TabItemBinding
    abstract val root: View
    abstract val promoGroup: SbsScreenPromoGroupBinding?
    abstract val discountHeader: DiscountHeaderLayoutBinding?
    abstract val specialPromoCardBinding: NewYearPromoSubscriptionCardBinding?
    abstract val payMethodsAdapter: SubscriptionPayMethodsAdapter
    abstract val mainBackgroundDrawableRes: Int
    abstract val vipBackgroundDrawableRes: Int

    /**
     * The screen's own (FragmentViewModelSource kind 6), so the pay-methods panel and dialogs, which
     * take their parent fragment's, see the same state.
     */
    val vm: SubscriptionVM by ViewModelLazy(
        SubscriptionVM::class,
        { (FragmentViewModelSource(this, 6).invoke() as Fragment).viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * View models of this screen's store (the pay methods sheet's SubscriptionVM) come from the app's
     * object graph, as Hilt's base of these entry points hands them.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    /** The account settings the subscription view model reads. */
    val settings: AppSettings
        get() = vm.appSettingsRepository

    /** The order being paid (an order paid from the account balance is set here first). */
    var order: Order? = null

    /**
     * The analytics screen these screens' events name. They name none, so the events carry the
     * default screen name.
     */
    val screen: Enum<*>?
        get() = null

    /** The plans; a pick puts the adapter's selected plan into the state. */
    open val sbsAdapter: SubscriptionsAdapter by lazy {
        SubscriptionsAdapter(requireContext(), lifecycleScope, FragmentClickHandler(this, 1) as (Int, String?, String?) -> Unit)
    }

    /** Marks the tab of the list type the state shows (its tabs are set by the screen). */
    val tabsAdapter: TabSelectionController by lazy {
        TabSelectionController(object : TabListener {}, isVipScreen)
    }

    /** Whether the screen was opened with the max discount offer (the maxDiscountOffer argument). */
    val maxDiscountOffer: Boolean
        get() = arguments?.getBoolean("maxDiscountOffer", false) ?: false

    /** The payment processing gets this screen for its QR screen and payment results. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.processingManager.setupTargetFragment(this)
    }

    val isVipScreen: Boolean
        get() = vm.viewState.value.isVipScreen

    override val backgroundDrawableRes: Int?
        get() = if (isVipScreen) vipBackgroundDrawableRes else mainBackgroundDrawableRes

    /** Applies the background of the current (VIP or general) screen and marks the selected tab. */
    open fun setupViewsColors() {
        root.setBackgroundResource(if (isVipScreen) vipBackgroundDrawableRes else mainBackgroundDrawableRes)
        vipTab.root.isSelected = isVipScreen
        generalTab.root.isSelected = !isVipScreen
    }

    /** A change between the VIP and the general screen (not the first value) recolours the screen. */
    override fun setupObservingEvents() {
        vm.viewState.map { it.isVipScreen }
            .distinctUntilChanged()
            .drop(1)
            .onEach(EffectCoroutine(0, this, null))
            .launchIn(viewLifecycleScope)
    }

    /** Continue: the screens that take payment from here override it. */
    open fun handleContinueClick(isAddBalance: Boolean, isBalanceLogic: Boolean) {}

    /** Opens the pay methods panel of screens that have one. */
    open fun expandPayMethodsPanel() {}

    /** The activity's processing dialog shows [message] while there is one. */
    fun handleLoading(message: TextData?) {
        val dialog = (activity as? MainActivity)?.subscriptionDialog ?: return
        if (message != null) {
            if (!dialog.isAdded) {
                dialog.title = message.resolveText(requireContext())
                dialog.show(requireActivity().supportFragmentManager, null)
            }
        } else if (dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /** A failed billing request shows the server error. */
    fun handleBillingError(error: Boolean) {
        if (error) handleError(getString(R.string.server_error))
    }

    /** The anchor's description in a balloon below it, for the info icon of [binding]'s screen. */
    fun showInfoBalloon(anchor: View, binding: ViewBinding) {
        Balloon.Builder(binding.root.context)
            .setText(anchor.contentDescription ?: "")
            .setTextSize(14f)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setAutoDismissDuration(3000L)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
            .showAlignBottom(anchor)
    }

    /** Orders [item] with the payment processing; nothing happens without a plan. */
    fun createOrder(item: SubscriptionItemVM?) {
        item ?: return
        val newOrder = Order(
            item.productId, item.productName, item.getFullPrice(), null, item.getDiscountedPrice(),
            vm.isDiscount, null, null, "default", null
        )
        order = newOrder
        vm.createOrder(newOrder)
    }

    /** Pays [item] from the account balance (MultiCaseSuspendLambda kind 1). */
    @Suppress("UNCHECKED_CAST")
    fun balanceSubscriptionOrderFlow(item: SubscriptionItemVM?) {
        viewLifecycleScope.launch(block = MultiCaseSuspendLambda(this, item, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Orders the upgrade of the current subscription to VIP that [config] describes. */
    fun updateVipOrderFlow(config: UpdateVipSbsVM) {
        val newOrder = updateVipOrder(config, "default")
        order = newOrder
        vm.createOrder(newOrder)
    }

    /** Pays the upgrade to VIP from the account balance. */
    fun balanceUpdateVipOrderFlow(config: UpdateVipSbsVM) {
        val newOrder = updateVipOrder(config, "balance")
        order = newOrder
        vm.chargeOrderFromBalance(newOrder)
    }

    private fun updateVipOrder(config: UpdateVipSbsVM, logic: String) = Order(
        "updateVip", "updateVip", config.updateAmount, null, null, false, config.daysLeft,
        config.currentSubscriptionId, logic, null
    )

    /** A paid order, a trial one too, shows the accepted dialog, whose OK leaves the screen. */
    fun orderStatus(status: OrderStatus, isTrial: Boolean = false) {
        if (status != OrderStatus.SUCCESS) return
        SubscriptionAcceptedDialog(vm.isDiscount, vm.premiumScreenType, vm.discountScreenType, false) {
            findNavController().popBackStack()
        }.show(childFragmentManager, null)
    }

    /** The max discount offer, shown once before the screen is left. */
    fun showMaxDiscountDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.preoffer_title)
            .setMessage(R.string.preoffer_subtitle_max_discount)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows an error message of the screen. */
    open fun handleError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Applies the new colours and reveals them in a circle growing from the centre of [from] over
     * [over] (when it is laid out).
     */
    fun changeItemColorsWithReveal(from: View, over: View) {
        setupViewsColors()
        if (!over.isAttachedToWindow) return
        val fromLocation = IntArray(2)
        val overLocation = IntArray(2)
        from.getLocationInWindow(fromLocation)
        over.getLocationInWindow(overLocation)
        val centerX = fromLocation[0] - overLocation[0] + from.width / 2
        val centerY = fromLocation[1] - overLocation[1] + from.height / 2
        val radius = hypot(over.width.toDouble(), over.height.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(over, centerX, centerY, 0f, radius).start()
    }

    companion object {
        /** A plan picked in the list (FragmentClickHandler kind 1): the adapter's selected plan into the state. */
        @JvmStatic
        fun onPlanSelected(fragment: BaseSubscriptionFragment, position: Int?, productId: String?, configId: String?): Unit {
            fragment.vm.updateState { it.copy(subscriptionItem = fragment.sbsAdapter.selectedItem) }
        }

        /** An event of SubscriptionVM: an error is shown; the screens handle the others. */
        @JvmStatic
        fun onSubscriptionEvent(fragment: BaseSubscriptionFragment, event: SubscriptionEvent) {
            if (event is ErrorEvent) {
                fragment.handleError(event.message.resolveText(fragment.requireContext()))
            }
        }
    }
}
