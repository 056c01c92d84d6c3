package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.StateFlow

/** Steps through the onboarding tutorial (TutorialPresenter is the app's). */
interface TutorialController {
    /** The tutorial's steps from the config, null when there are none. */
    val tutorialData: StateFlow<TutorialModel?>

    /** The step shown now. */
    val state: StateFlow<TutorialState>

    fun isLastStep(): Boolean

    fun advance()

    fun skip()
}
