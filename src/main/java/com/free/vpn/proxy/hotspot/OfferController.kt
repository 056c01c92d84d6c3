package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariantType
import com.free.vpn.proxy.hotspot.data.model.discount.DiscountType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/** The names the discount controller's users give it. */
typealias DiscountController = OfferController
typealias DiscountControllerImpl = OfferController
typealias DefaultDiscountController = OfferController
typealias DiscountState = OfferController

/**
 * The discount offer (DependencyFactory #60, the container's discountController): which discount
 * runs, its countdown and the promo variant the drawer and the main screen show for it.
 */
class OfferController(
    val settingsStore: SettingsStore3,
    appSettings: AppSettings,
    trialController: TrialController,
    val tracker: AnalyticsTracker,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Fields, not properties: DiscountFlowLambda and TrialTicker (Java) read them directly.
    @JvmField
    val settings: SettingsStore3 = settingsStore

    /** The promo variant picked for this install. */
    val variant: StateFlow<DiscountPromoVariant?> = settingsStore.discountPromoVariantState

    /** No promo runs. */
    val initialState: PromoType? = null

    /** The promo that runs (a started discount's special offer, the config's pre-offer), or null. */
    val state = MutableStateFlow(initialState)
    val stateFlow: StateFlow<PromoType?> = state.asStateFlow()

    /** The type of the discount started last. */
    @JvmField
    var discountType: DiscountType? = null

    /** True from a discount's start until its countdown ends or is cancelled. */
    @JvmField
    val isLoading = MutableStateFlow(false)

    /** Seconds left of the running discount. */
    @JvmField
    val remainingFlow = MutableStateFlow(0L)

    /** The preoffer parameters last read from the settings store. */
    var cachedParams: Any? = null

    /** The running countdown. */
    var preofferJob: Job? = null

    /** The promo variant while a discount runs, else null. */
    val activeDiscount: Flow<DiscountPromoVariant?> =
        combine(state, variant) { type, promo -> if (type != null) promo else null }

    init {
        // A promo variant of the Preoffer type runs the pre-offer until the main screen has shown it.
        variant.onEach {
            if (it?.type == DiscountPromoVariantType.Preoffer && !settingsStore.preofferShown && state.value == null) {
                state.value = PromoType.WelcomeTrial
            }
        }.launchIn(scope)
    }

    /**
     * Starts the discount of the given type with a countdown of the given seconds, replacing the
     * one that runs. When it has run out the discount ends; a mid-autumn one is stored as ended.
     */
    @Suppress("UNCHECKED_CAST")
    fun startDiscount(type: DiscountType, seconds: Long) {
        preofferJob?.cancel()
        discountType = type
        state.value = PromoType.SpecialOffer
        isLoading.value = true
        // DiscountFlowLambda is the compiled form of the countdown's onCompletion blocks.
        val tick: suspend (Long) -> Unit = { remainingFlow.value = it }
        val loaded = DiscountFlowLambda(this, null, 0) as suspend FlowCollector<Long>.(Throwable?) -> Unit
        val ended = DiscountFlowLambda(this, null, 1) as suspend FlowCollector<Long>.(Throwable?) -> Unit
        preofferJob = countdown(seconds)
            .onEach(tick)
            .onCompletion(loaded)
            .onCompletion { cause ->
                if (cause == null) {
                    ended(cause)
                    state.value = initialState
                }
            }
            .launchIn(scope)
    }

    /** seconds, seconds - 1, ..., 0, one a second. */
    private fun countdown(seconds: Long): Flow<Long> = flow {
        for (left in seconds downTo 0L) {
            emit(left)
            if (left > 0L) delay(1000L)
        }
    }
}
