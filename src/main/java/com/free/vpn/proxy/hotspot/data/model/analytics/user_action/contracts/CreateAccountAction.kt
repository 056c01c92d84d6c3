package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the sign-up screen (UserActionsAndroid events). */
sealed class CreateAccountAction(val actionName: String) {
    val actionGroup: String get() = "CreateAccount"

    object ScreenLaunch : CreateAccountAction("ScreenLaunch")

    object SelectTabEmail : CreateAccountAction("SelectTabEmail")

    object SelectTabPhone : CreateAccountAction("SelectTabPhone")

    object ClickEmailRegistration : CreateAccountAction("ClickEmailRegistration")

    object ClickPhoneRegistration : CreateAccountAction("ClickPhoneRegistration")

    object ClickLogIn : CreateAccountAction("ClickLogIn")

    object PopupActiveAccountDisplayed : CreateAccountAction("PopupActiveAccountDisplayed")

    object PopupActiveAccountClickSignIn : CreateAccountAction("PopupActiveAccountClickSignIn")

    object PopupActiveAccountClickRegister : CreateAccountAction("PopupActiveAccountClickRegister")
}
