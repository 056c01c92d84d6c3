package com.free.vpn.proxy.hotspot.ui.main.tutorial

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.TutorialController

/** View model of the start-tutorial screen. */
class StartTutorialViewModel(
    private val tutorialController: TutorialController,
    private val settingsStore: SettingsStore3
) : ViewModel()
