package com.free.vpn.proxy.hotspot.ui.billing.subscription

import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AttributionDataRepository2
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.ColorResource
import com.free.vpn.proxy.hotspot.ConnectionConfig
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.MainVmState
import com.free.vpn.proxy.hotspot.OrderStatusEvent
import com.free.vpn.proxy.hotspot.PaymentChannelViewModel
import com.free.vpn.proxy.hotspot.PaymentConfig
import com.free.vpn.proxy.hotspot.PersonalServersSubscriptionItemVM
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.ServerDataSource
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.SubscriptionVmCallback
import com.free.vpn.proxy.hotspot.UpdateVipSbsVM
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.PremiumScreenType
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SpecialOfferType
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.config.ItemBackgroundScheme
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant.CurrencyConfig
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import com.free.vpn.proxy.hotspot.domain.feature.billing.IProcessingManager
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * View model of the subscription screens (DependencyFactory VM #21): SubscriptionsFragment, the
 * paywall and their pay-method dialogs, which share it with the screen that opened them.
 */
class SubscriptionVM(
    val settingsStore: SettingsStore3,
    val appSettingsRepository: AppSettings,
    val processingManager: IProcessingManager,
    val serversDao: ServerDataSource,
    val connectionConfig: ConnectionConfig,
    val attributionDataRepository: AttributionDataRepository2,
    val discountController: DiscountController,
    val analytics: AnalyticsTracker,
) : StateAndEventsViewModel<PaymentConfig, SubscriptionEvent>(::PaymentConfig) {

    /** The account balance offer of the app config. */
    val accountBalanceConfig: AccountBalanceConfig?
        get() = settingsStore.accountBalanceConfig

    /** The signed-in account's balance; null while there is no account or no balance. */
    val currentAccountBalanceFlow: Flow<AccountBalance?> =
        appSettingsRepository.getAccountFlow().map { it?.accountBalance }

    /** Seconds left of the running discount. */
    val discountTimer: StateFlow<Long> = discountController.remainingFlow

    /** Whether a discount runs while the screen is open. */
    val isDiscount: Boolean
        get() = discountController.stateFlow.value != null

    /** The install takes part in the account balance offer: it was given one of its variants. */
    val isAccountBalanceLogic: Boolean
        get() = settingsStore.accountBalanceVariant != null

    /** The screen named in the premium screen analytics. */
    var premiumScreenType: PremiumScreenType = PremiumScreenType.Subscriptions

    /** The special offer of the running discount, for the premium screen analytics. */
    val discountScreenType: SpecialOfferType
        get() = when (discountController.discountType) {
            DiscountType.SBS_ENDS_SOON -> SpecialOfferType.SbsEnding
            DiscountType.SBS_EXPIRED -> SpecialOfferType.SbsExpired
            DiscountType.TRIAL_EXPIRED -> SpecialOfferType.TrialExpired
            else -> SpecialOfferType.None
        }

    /** The screen was opened from a discount promo. */
    var isFromDiscountPromoClick: Boolean = false

    /** How the screen shows the discount promo it was opened for; null: no promo card. */
    var discountPromoUiType: DiscountPromoVariantType? = null

    /**
     * The upgrade to VIP offer of the running general subscription: the days it has left (to its end
     * date, "yyyy-MM-dd" in UTC), the daily price of the VIP plan over its plan (the plans run a month
     * of 30 days), the amount for those days, and the subscription's order.
     */
    val updateVipConfig: UpdateVipSbsVM
        get() {
            val current = appSettingsRepository.getActiveGeneralSubscription()?.takeIf { !it.isExpired() }
            val plans = settingsStore.subscriptionConfig?.items.orEmpty()
            val vipPrice = plans.firstOrNull { it.isVip && !it.isLifetime }?.price ?: 0f
            val planPrice = plans.firstOrNull { it.productId == current?.productId }?.price ?: 0f
            val end = current?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it.endAtUtc) }.getOrNull() }
            val daysLeft = end?.let { ((it.time - System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1)).toInt().coerceAtLeast(0) } ?: 0
            val dailyPrice = (vipPrice - planPrice).coerceAtLeast(0f) / 30
            return UpdateVipSbsVM(daysLeft, dailyPrice, Math.round(daysLeft * dailyPrice * 100) / 100f, current?.orderRef)
        }

    /**
     * The plans of the app config's subscription screen variant (price_conf) fill the screen's items;
     * the payment library's pay channels, the one it selected marked, its pay methods.
     */
    init {
        settingsStore.subscriptionConfigFlow
            .onEach { variant -> updateState { it.copy(items = variant?.let(::itemsOf) ?: emptyList()) } }
            .launchIn(viewModelScope)
        // The personal servers screen's variant gives its plans.
        settingsStore.personalServersConfigFlow
            .onEach { variant ->
                val plans = variant?.items.orEmpty().map { PersonalServersSubscriptionItemVM(variant?.id ?: "", it, AppPrefs.getLocale()) }
                updateState { it.copy(personalServerSubscriptionItems = plans) }
            }
            .launchIn(viewModelScope)
        val channels = connectionConfig as PaymentChannelViewModel
        combine(channels.availableChannels, channels.selectedIndex) { methods, selected ->
            methods.mapIndexed { index, method -> ProcessingPayMethodItem(method, index == selected) }
        }
            .onEach { methods -> updateState { it.copy(allowedPaymentMethods = methods) } }
            .launchIn(viewModelScope)
    }

    private fun itemsOf(variant: SubscriptionConfigVariant): List<SubscriptionItemVM> = variant.items.orEmpty().map {
        SubscriptionItemVM(
            it.productId, it.productName, it.price, variant.id ?: "", it.discountPercent, it.isVip, it.isLifetime,
            isAccountBalanceLogic, it.preferredProcessingTypes.orEmpty(), AppPrefs.getLocale(), it.t1, it.t2, it.sub1,
            it.sub2, it.tail, it.section2Bias, it.specialOfferLabel, it.default,
            it.itemBgScheme ?: ItemBackgroundScheme.Light, variant.currency ?: CurrencyConfig.default,
        )
    }

    /** Hands the chosen pay method to the payment library as its channel. */
    fun selectPayMethod(payMethod: ProcessingPayMethodItem) {
        (connectionConfig as PaymentChannelViewModel).selectChannel(payMethod.method)
    }

    /**
     * Creates [order] with the payment processing, then checks its payment state: the status
     * comes as OrderStatusEvent, a failure as ErrorEvent.
     */
    fun createOrder(order: Order) {
        processingManager.createOrder(order)
            .flatMap { processingManager.requestOrderStatus(order, true) }
            .observeOn(CallbackSchedulers.get())
            .subscribe({ state -> SubscriptionVmCallback(this, 1).invoke(state) }, { SubscriptionVmCallback(this, 4).invoke(it) })
            .bindToLifecycle()
    }

    /** Pays [order] from the account balance: its logic ("balance") tells the payment server so. */
    fun chargeOrderFromBalance(order: Order?) {
        order?.let { createOrder(it) }
    }

    /** The view model's handlers, as SubscriptionVmCallback hands each its value. */
    companion object {
        /** A new screen state. */
        @JvmStatic
        fun onPaymentConfig(viewModel: SubscriptionVM, config: PaymentConfig): Any = viewModel.updateState { config }

        /** An order's checked result: its status goes to the screen. */
        @JvmStatic
        fun onMainVmState(viewModel: SubscriptionVM, state: MainVmState): Any =
            viewModel.emitEvent(OrderStatusEvent(state.product.orderRef, state.status))

        @JvmStatic
        fun handleThrowable(viewModel: SubscriptionVM, error: Throwable): Any = handleFailure(viewModel, error)

        @JvmStatic
        fun handleError(viewModel: SubscriptionVM, error: Throwable): Any = handleFailure(viewModel, error)

        /** A failed order or check: the screen shows the error. */
        @JvmStatic
        fun handleFailure(viewModel: SubscriptionVM, error: Throwable): Any =
            viewModel.emitEvent(ErrorEvent(ColorResource(R.string.error)))
    }
}
