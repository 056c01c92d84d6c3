package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType

/**
 * The screen state of the subscription screens (SubscriptionVM's view state), written from the
 * property references that read it: the loading text, whether billing failed, the pay methods the
 * screen allows, whether it is the VIP screen, the subscription items and the personal server ones,
 * and the plan being bought.
 * A null loading message means the screen is not loading.
 */
data class PaymentConfig(
    val loadingMessage: TextData? = null,
    val billingError: Boolean = false,
    val allowedPaymentMethods: List<ProcessingPayMethodItem> = emptyList(),
    val isVipScreen: Boolean = false,
    val items: List<SubscriptionItemVM> = emptyList(),
    val personalServerSubscriptionItems: List<PersonalServersSubscriptionItemVM> = emptyList(),
    /** The plan being bought (the upgrade to VIP screen sets its own). */
    val subscriptionItem: SubscriptionItemVM? = null,
    /** The stored servers the screen offers, one a country (SubscriptionLoadSuspendAction, ConfigTransform kind 4). */
    val servers: List<Server> = emptyList(),
) {
    /** The tab the state shows: the VIP list on the VIP screen, else the general one. */
    val listType: SbsListType
        get() = if (isVipScreen) SbsListType.VIP else SbsListType.GENERAL

    /** The same state with loading over. */
    fun notLoading(): PaymentConfig = copy(loadingMessage = null)
}
