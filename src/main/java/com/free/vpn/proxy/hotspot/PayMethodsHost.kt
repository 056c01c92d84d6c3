package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter

/**
 * A screen that holds the pay methods panel (PayMethodsBottomSheetFragment as its child): it
 * lends the panel its pay methods adapter, takes the panel's Continue tap and expands the panel.
 */
interface PayMethodsHost {
    val payMethodsAdapter: SubscriptionPayMethodsAdapter

    fun handleContinueClick(isAddBalance: Boolean, isBalanceLogic: Boolean)

    fun expandPayMethodsPanel()
}
