package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the settings screen (UserActionsAndroid events). */
sealed class SettingsAction(val actionName: String) {
    val actionGroup: String get() = "Settings"

    object ScreenLaunch : SettingsAction("ScreenLaunch")

    object SplitTunOn : SettingsAction("SplitTunOn")

    object SplitTunOff : SettingsAction("SplitTunOff")

    object ServerLocationOn : SettingsAction("ServerLocationOn")

    object ServerLocationOff : SettingsAction("ServerLocationOff")

    object BrowserShortcutOn : SettingsAction("BrowserShortcutOn")

    object BrowserShortcutOff : SettingsAction("BrowserShortcutOff")
}
