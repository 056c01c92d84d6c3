package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the trial dialogs (UserActionsAndroid events). */
sealed class TrialAction(val actionName: String) {
    val actionGroup: String get() = "Trial"

    object TrialWelcomeDialog1Shown : TrialAction("TrialWelcomeDialog1Shown")

    object TrialWelcomeDialog1Ok : TrialAction("TrialWelcomeDialog1Ok")

    object TrialWelcomeDialog1Cancel : TrialAction("TrialWelcomeDialog1Cancel")

    object TrialExpiredPopup : TrialAction("TrialExpiredPopup")

    object TrialExpiredPopupBuy : TrialAction("TrialExpiredPopupBuy")

    object TrialDailyExpiredPopup1 : TrialAction("TrialDailyExpiredPopup1")

    object TrialDailyExpiredPopup1Buy : TrialAction("TrialDailyExpiredPopup1Buy")
}
