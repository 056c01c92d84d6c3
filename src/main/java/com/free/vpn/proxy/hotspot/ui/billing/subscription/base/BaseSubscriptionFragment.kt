package com.free.vpn.proxy.hotspot.ui.billing.subscription.base

import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.EffectCoroutine
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.FragmentViewModelSource
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.NewYearPromoSubscriptionCardBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SbsScreenPromoGroupBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import kotlin.math.hypot
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Base of the subscription screens (SubscriptionsFragment, UpdateToVipFragment). They share the
 * activity's SubscriptionVM and supply their tabs, promo views, pay methods adapter and the two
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

    /** Shared with the host activity, so the pay-method dialogs see the same state. */
    val vm: SubscriptionVM by ViewModelLazy(
        SubscriptionVM::class,
        { FragmentViewModelSource(this, 0).invoke() as ViewModelStore },
        { FragmentViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { FragmentViewModelSource(this, 1).invoke() as CreationExtras }
    )

    /** The account settings the subscription view model reads. */
    val settings: AppSettings
        get() = vm.appSettingsRepository

    /** The order being paid (an order paid from the account balance is set here first). */
    var order: Order? = null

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
        /** An event of SubscriptionVM: an error is shown; the screens handle the others. */
        @JvmStatic
        fun onSubscriptionEvent(fragment: BaseSubscriptionFragment, event: SubscriptionEvent) {
            if (event is ErrorEvent) {
                fragment.handleError(event.message.resolveText(fragment.requireContext()))
            }
        }
    }
}
