package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Navigates only while [fragment] is still added, so a call that comes after it left does nothing. */
fun NavController.navigateSafely(fragment: Fragment, directions: NavDirections, navOptions: NavOptions?) {
    if (fragment.isAdded) navigate(directions, navOptions)
}
