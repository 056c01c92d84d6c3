package com.free.vpn.proxy.hotspot

/** Reads the stored tutorial config (SettingsStore3.tutorialConfig) as the model the tutorial shows. */
object TutorialManager {
    /** Null while no tutorial config is stored; missing lists count as no steps. */
    fun getTutorialDataParsed(settingsStore: SettingsStore3): TutorialModel? {
        val config = settingsStore.tutorialConfig ?: return null
        return TutorialModel(
            endActionTitle = config.endActionTitle ?: TextBundle(null, null),
            steps = ArrayList(config.steps.orEmpty()),
            standaloneSteps = ArrayList(config.standaloneSteps.orEmpty()),
        )
    }
}
