package com.free.vpn.proxy.hotspot

/** What the onboarding tutorial shows: nothing, or one step. */
sealed class TutorialState {
    /** The step shown, null while hidden. */
    open val step: TutorialStep? get() = null

    /** Where the step points, when the tutorial itself knows it (the screens push theirs to MainVM). */
    open val accentInfo: AccentInfo? get() = null

    object Hidden : TutorialState()

    data class Shown(val details: ActionDetails) : TutorialState() {
        override val step: TutorialStep get() = details.step
    }
}
