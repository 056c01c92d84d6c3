package com.free.vpn.proxy.hotspot

/**
 * Defaults are not loading and no tutorial step.
 */
internal data class MainState(override val isLoading: Boolean = false, val tutorialStep: MainState2? = null) : ValueHolder
