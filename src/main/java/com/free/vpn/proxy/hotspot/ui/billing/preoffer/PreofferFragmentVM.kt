package com.free.vpn.proxy.hotspot.ui.billing.preoffer

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.DiscountController
import com.free.vpn.proxy.hotspot.SettingsStore3
import kotlinx.coroutines.flow.StateFlow

/** View model of the discount pre-offer screen. */
class PreofferFragmentVM(
    private val discountController: DiscountController,
    private val settingsStore: SettingsStore3,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /** Seconds left of the running discount. */
    val remaining: StateFlow<Long> get() = discountController.remainingFlow
}
