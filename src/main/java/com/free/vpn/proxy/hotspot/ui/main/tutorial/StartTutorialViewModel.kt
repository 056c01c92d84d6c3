package com.free.vpn.proxy.hotspot.ui.main.tutorial

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.TutorialController

/** View model of the start-tutorial screen: starts the tutorial's steps or skips them, once. */
class StartTutorialViewModel(
    private val tutorialController: TutorialController,
    private val settingsStore: SettingsStore3
) : ViewModel() {

    /** Shows the tutorial's first step (on the main screen). */
    fun startTutorial() {
        markShown()
        tutorialController.advance()
    }

    fun skipTutorial() {
        markShown()
        tutorialController.skip()
    }

    private fun markShown() = settingsStore.startTutorialShownPref.set(true, SettingsStore3.properties[25])
}
