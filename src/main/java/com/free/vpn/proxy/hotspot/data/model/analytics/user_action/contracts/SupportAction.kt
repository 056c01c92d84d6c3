package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions that open support (UserActionsAndroid events). */
sealed class SupportAction(val actionName: String) {
    val actionGroup: String get() = "Support"

    object SupportIconClicked : SupportAction("SupportIconClicked")

    object SupportMainClicked : SupportAction("SupportMainClicked")
}
