package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the dedicated server promo (UserActionsAndroid events). */
sealed class BuyDedicatedServerScreenAction(val actionName: String) {
    val actionGroup: String get() = "BuyDedicatedServerScreen"

    object DedicatedPromoPopupShow : BuyDedicatedServerScreenAction("DedicatedPromoPopupShow")

    object DedicatedPromoPopupTryServerClick : BuyDedicatedServerScreenAction("DedicatedPromoPopupTryServerClick")

    object DedicatedPromoPopupCancelClick : BuyDedicatedServerScreenAction("DedicatedPromoPopupCancelClick")
}
