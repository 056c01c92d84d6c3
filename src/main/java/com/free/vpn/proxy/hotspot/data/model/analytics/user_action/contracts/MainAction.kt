package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the main screen (UserActionsAndroid events). */
sealed class MainAction(val actionName: String) {
    val actionGroup: String get() = "Main"

    object SpecOfferShow : MainAction("SpecOfferShow")

    object ClickVipTabLocation : MainAction("ClickVipTabLocation")

    object ClickPremiumTabLocation : MainAction("ClickPremiumTabLocation")
}
