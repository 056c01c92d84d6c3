package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/** User actions in the onboarding tutorial (UserActionsAndroid events); a step names itself. */
sealed class TutorialUserAction(val actionName: String) {
    val actionGroup: String get() = "Tutorial"

    object SkipClicked : TutorialUserAction("SkipClicked")

    object TutorialCompleted : TutorialUserAction("TutorialCompleted")

    class TutorialStepAction(step: Any?) : TutorialUserAction("TutorialStep_$step")
}
