package com.free.vpn.proxy.hotspot

import androidx.navigation.NavController

/** Gives the activity's current NavController (the drawer navigates with it). */
typealias NavProvider = () -> NavController

/** Asks the activity a yes/no question at the moment of use, e.g. whether the tutorial shows. */
typealias TutorialCheck = () -> Boolean

/** Runs what the toolbar's navigation button does for a screen's NavRole. */
typealias NavCallback = (NavRole) -> Unit
