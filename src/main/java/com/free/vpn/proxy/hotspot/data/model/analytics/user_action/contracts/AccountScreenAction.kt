package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the account screen (UserActionsAndroid events). */
sealed class AccountScreenAction(val actionName: String) {
    val actionGroup: String get() = "AccountScreen"

    object ScreenLaunch : AccountScreenAction("ScreenLaunch")

    object ChangeEmailClicked : AccountScreenAction("ChangeEmailClicked")

    object ChangeEmail : AccountScreenAction("ChangeEmail")

    object ChangePassClicked : AccountScreenAction("ChangePassClicked")

    object ChangePass : AccountScreenAction("ChangePass")

    object ChangePhoneClicked : AccountScreenAction("ChangePhoneClicked")

    object ChangePhone : AccountScreenAction("ChangePhone")

    object DevicesClicked : AccountScreenAction("DevicesClicked")

    object LogoutClicked : AccountScreenAction("LogoutClicked")

    object BalanceTopUpClick : AccountScreenAction("BalanceTopUpClick")

    object BalanceDetailsClick : AccountScreenAction("BalanceDetailsClick")
}
