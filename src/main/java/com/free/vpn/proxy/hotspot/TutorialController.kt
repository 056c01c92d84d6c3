package com.free.vpn.proxy.hotspot

/** Steps through the onboarding tutorial (TutorialPresenter is the app's). */
interface TutorialController {
    fun isLastStep(): Boolean

    fun advance()

    fun skip()
}
