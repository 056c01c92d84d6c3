package com.free.vpn.proxy.hotspot

/**
 * The switch map of scrollToLatest's `when` over [TutorialStep]: each constant's ordinal to its case
 * (1 for the FAQ screen's step), 0 for no case.
 */
object TutorialStepSwitchMap {
    @JvmField
    val tutorialStep: IntArray = IntArray(TutorialStep.entries.size).also {
        it[TutorialStep.LatestVersion.ordinal] = 1
    }
}
