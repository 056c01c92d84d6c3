package com.free.vpn.proxy.hotspot

/**
 * Factory form of the initial state; each call builds a new MainState with its defaults.
 */
object TutorialStepFactory : () -> MainState {
    override fun invoke(): MainState {
        return MainState()
    }
}
