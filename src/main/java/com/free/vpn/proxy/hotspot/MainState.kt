package com.free.vpn.proxy.hotspot

/**
 * Defaults are not loading and no tutorial step.
 */
data class MainState(
    val isLoading: Boolean = false,
    val tutorialStep: MainState2? = null,
    /** Where the tutorial's bubble points: a view's pushed accent, else the step's own. */
    val globalTutorialBubbleAccentInfo: AccentInfo? = null,
) : ValueHolder {
    /** The standalone popup is closed. */
    fun closeStep(): MainState = copy(tutorialStep = null)
}
