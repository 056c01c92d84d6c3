/*
 * Runs the screen for upgrading an existing subscription to VIP. It seeds view-model state in
 * onCreate, fills an info card from the update config, and hosts a pay-methods bottom sheet as a
 * child fragment. payMethodsPanelBehavior is the shared state between those steps: setUpViews
 * captures it, and adapter clicks and expandPayMethodsPanel later expand the sheet through it. The
 * continue button logs an analytics event and then takes exactly one path: sign-in, account,
 * balance top-up, a balance-based order or a regular order. State and event observers keep the
 * pay-method list, loading, billing errors and order status in sync with the view model.
 */
package com.free.vpn.proxy.hotspot.ui.billing.update_vip

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentUpdateToVipBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.NewYearPromoSubscriptionCardBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SbsScreenPromoGroupBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.OpenTopUpBalanceDirections
import com.free.vpn.proxy.hotspot.OrderStatusEvent
import com.free.vpn.proxy.hotspot.PayMethodsHost
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.emptyViewBindingCallback
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction
import com.free.vpn.proxy.hotspot.data.model.config.ItemBackgroundScheme
import com.free.vpn.proxy.hotspot.data.model.config.PayMethod
import com.free.vpn.proxy.hotspot.data.model.config.SectionText
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant.CurrencyConfig
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateToVipFragment : BaseSubscriptionFragment(R.layout.fragment_update_to_vip), PayMethodsHost {

    /**
     * Binding for the fragment layout. setUpViews, root and customCallback all read it, so they
     * are meant to run only once the view exists.
     */
    private val vb: FragmentUpdateToVipBinding by viewBinding(FragmentUpdateToVipBinding::bind, emptyViewBindingCallback)

    /**
     * These three bindings are null, so this screen supplies none of those promo or discount
     * sections.
     */
    override val promoGroup: SbsScreenPromoGroupBinding? = null
    override val discountHeader: DiscountHeaderLayoutBinding? = null
    override val specialPromoCardBinding: NewYearPromoSubscriptionCardBinding? = null
    override val generalTab: TabItemBinding
        get() = TODO("Not yet implemented")
    override val vipTab: TabItemBinding
        get() = TODO("Not yet implemented")
    override val titleResId: Int = R.string.update_subscription_title
    override val vipBackgroundDrawableRes: Int = R.drawable.background_vip_generic
    override val mainBackgroundDrawableRes: Int = R.drawable.background_vip_generic
    override val tvContentWidthFraction: Float = 0.6f
    override val tvContentGravity: Int = Gravity.CENTER_HORIZONTAL
    /**
     * The custom icon is paired with customCallback, which passes the tapped view and this binding
     * to showInfoBalloon.
     */
    override val showCustomIcon: Boolean = true
    override val customCallback: (View) -> Unit
        get() = { view ->
            showInfoBalloon(view, vb)
        }

    override val root: View
        get() = vb.root

    /**
     * Stays null until setupPayMethodsPanel finds the child sheet. Until then,
     * expandPayMethodsPanel changes nothing.
     */
    private var payMethodsPanelBehavior: BottomSheetBehavior<View>? = null

    /**
     * The adapter is created on first access. Each click does four things in order: logs a
     * PaymentMethodSelected event built from the current view-model flags, tells the sheet which
     * method was picked, expands the sheet, and finally stores the selection in the view model.
     */
    override val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        SubscriptionPayMethodsAdapter(isVipScreen, true) { payMethod ->
            val analytics = vm.analytics
            val action: PremiumScreenAction = PremiumScreenAction.PaymentMethodSelected(
                isDiscount = vm.isDiscount,
                premiumScreenType = vm.premiumScreenType,
                discountScreenType = vm.discountScreenType,
                payMethod = payMethod.method,
                isFromDiscountPromoClick = vm.isFromDiscountPromoClick
            )
            // The event carries the action group and action name taken from the
            // PremiumScreenAction built just above.
            analytics.sendEvent(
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
            // The safe call skips the sheet notification when no PayMethodsBottomSheetFragment
            // occupies the panel container. The expand and select steps still run.
            payMethodsBottomSheetFragment?.onPayMethodSelected(payMethod.method)
            expandPayMethodsPanel()
            vm.selectPayMethod(payMethod)
        }
    }

    /**
     * This is looked up again on every access rather than cached, so it follows the current child
     * fragment. It is null when the container is empty or holds another fragment type.
     */
    private val payMethodsBottomSheetFragment: PayMethodsBottomSheetFragment?
        get() = childFragmentManager.findFragmentById(R.id.pay_methods_panel) as? PayMethodsBottomSheetFragment

    /**
     * The BuyClicked event is always sent before any checks. After that, the first matching branch
     * below navigates or starts a flow and returns, so the order of the checks decides the
     * outcome.
     */
    override fun handleContinueClick(isAddBalance: Boolean, isBalanceLogic: Boolean) {
        val analytics = vm.analytics
        val action: PremiumScreenAction = PremiumScreenAction.BuyClicked(
            isDiscount = vm.isDiscount,
            premiumScreenType = vm.premiumScreenType,
            discountScreenType = vm.discountScreenType,
            isFromDiscountPromoClick = vm.isFromDiscountPromoClick
        )
        analytics.sendEvent(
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
        // Without a sandbox subscription, the user is sent to the auth destination and no order
        // flow starts.
        if (!settings.hasSandboxSubscription()) {
            NavigationUtils.navigate(this, ViewBindingDelegates.authDirections(), null)
            return
        }
        // This check is reached only when a sandbox subscription exists. A sandbox account is then
        // routed to the account screen.
        if (settings.isSandboxAccount()) {
            NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.action_update_vip_to_account), null)
            return
        }
        // isAddBalance is checked before isBalanceLogic. If both are true, the user goes to the
        // balance top-up screen with UpdateVipScreen as the origin.
        if (isAddBalance) {
            NavigationUtils.navigate(
                this,
                OpenTopUpBalanceDirections(
                    BalanceTopUpLaunchOrigin.UpdateVipScreen
                ),
                null
            )
            return
        }
        // The balance-based and regular order flows both receive the same updateVipConfig. Only
        // the isBalanceLogic flag chooses between them.
        if (isBalanceLogic) {
            balanceUpdateVipOrderFlow(vm.updateVipConfig)
            return
        }
        updateVipOrderFlow(vm.updateVipConfig)
    }

    override fun setUpViews() {
        // Both drawable fields point to the same resource, so the chosen background does not
        // currently depend on isVipScreen.
        val bgResId = if (isVipScreen) vipBackgroundDrawableRes else mainBackgroundDrawableRes
        mainActivity?.backgroundDelegate?.invoke(
            ContextCompat.getDrawable(requireContext(), bgResId),
            ImageView.ScaleType.FIT_XY
        )

        with(vb) {
            val config = vm.updateVipConfig
            val days = config.daysLeft
            val price = config.updateAmount

            infoCard.daysLeft.text = days.toString()

            // The amount shown is updateAmount formatted through payment_price_format.
            infoCard.tvAmountValue.text =
                getString(R.string.payment_price_format, ContextColors.formatAmount(price))

            // Using OR adds the strike-through flag and keeps any paint flags already set on the
            // view.
            infoCard.tvOriginalAmount.paintFlags =
                infoCard.tvOriginalAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The struck-through figure is twice the update amount. For example, an updateAmount
            // of 5 is shown as 5 with 10 crossed out.
            infoCard.tvOriginalAmount.text =
                getString(R.string.payment_price_original_format, ContextColors.formatAmount(price * 2))

            // This runs last in view setup. The sheet behavior is captured only if the child
            // fragment is already attached by then.
            setupPayMethodsPanel()
        }
    }

    /**
     * Each observer reacts to one field of viewState. A new allowedPaymentMethods list replaces
     * the adapter's methods wholesale.
     */
    override fun observeState() {
        vm.viewState.observeWithFocus({ it.loadingMessage }) { message ->
            handleLoading(message)
        }
        vm.viewState.observeWithFocus({ it.billingError }) { value ->
            handleBillingError(value)
        }
        vm.viewState.observeWithFocus({ it.allowedPaymentMethods }) { methods ->
            payMethodsAdapter.methods = methods
        }
    }

    /**
     * The base class's event observers are registered first. Event types other than ErrorEvent and
     * OrderStatusEvent match no branch and are ignored.
     */
    override fun setupObservingEvents() {
        super.setupObservingEvents()
        vm.event.observeEvents { event ->
            when (event) {
                is ErrorEvent -> handleError(event.message.resolveText(requireContext()))
                is OrderStatusEvent -> orderStatus(event.status)
            }
        }
    }

    private fun setupPayMethodsPanel() {
        payMethodsBottomSheetFragment?.let {
            // BottomSheetBehavior.from needs the child's own view, which requireView returns. The
            // sheet starts collapsed, with a peek height of 160 dp in account-balance mode and 112
            // dp otherwise.
            payMethodsPanelBehavior = BottomSheetBehavior.from(it.requireView())
            payMethodsPanelBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            payMethodsPanelBehavior?.peekHeight = DimensionUtils.dpToPx(if (vm.isAccountBalanceLogic) 160 else 112)
        }
    }

    override fun expandPayMethodsPanel() {
        payMethodsPanelBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleBack() {
        if (payMethodsPanelBehavior != null &&
            payMethodsPanelBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            payMethodsPanelBehavior?.state =
                BottomSheetBehavior.STATE_COLLAPSED // Sets state to collapsed
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * This runs before the view is created. It resets the selection to an Undefined pay method and
     * stores a synthetic subscription item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.selectPayMethod(ProcessingPayMethodItem(PayMethod.Undefined, false))
        vm.updateState {
            val price = vm.updateVipConfig.updateAmount
            val locale = AppPrefs.getLocale()
            // The item's price is the update amount times 2.0, the same doubled figure that
            // setUpViews shows struck through. Any other fields of the current state are kept by
            // copy.
            it.copy(
                subscriptionItem = SubscriptionItemVM(
                    "updateVip",
                    "updateVip",
                    price * 2.0f,
                    "",
                    0.5f,
                    false,
                    false,
                    false,
                    emptyList(),
                    locale,
                    SectionText(true, false, 0.0f, "Upgrade to VIP Pro", "\u5347\u7ea7\u81f3VIP\u4e13\u4eab\u7248"),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    ItemBackgroundScheme.Dark,
                    CurrencyConfig.default
                )
            )
        }
    }
}
