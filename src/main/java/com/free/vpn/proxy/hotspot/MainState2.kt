package com.free.vpn.proxy.hotspot

/**
 * A standalone tutorial popup on the main screen: the step's texts, the view it points at, and
 * what each of its parts does when tapped (each closes the popup first).
 */
data class MainState2(
    val actionDetails: ActionDetails,
    val info: AccentInfo,
    /** Colour resource of the main action. */
    val position: Int,
    val secondaryAction: (() -> Unit)? = null,
    val mainAction: (() -> Unit)? = null,
    val accentAction: (() -> Unit)? = null,
    val bubbleAction: (() -> Unit)? = null,
)
