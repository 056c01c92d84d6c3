package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions on the share screen (UserActionsAndroid events). */
sealed class ShareUserAction(val actionName: String) {
    val actionGroup: String get() = "Share"

    object ScreenLaunch : ShareUserAction("ScreenLaunch")

    object ShareClicked : ShareUserAction("ShareClicked")

    object ShareNow : ShareUserAction("ShareNow")

    object CopyInvitationText : ShareUserAction("CopyInvitationText")

    object CodeCopied : ShareUserAction("CodeCopied")
}
