package com.free.vpn.proxy.hotspot

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.google.android.material.tabs.TabLayout

/** Navigates from this fragment's navigation host along [directions]. */
fun Fragment.navigate(directions: NavDirections, navOptions: NavOptions?) =
    NavigationUtils.navigate(this, directions, navOptions)

/** The same, with the options built by [optionsBuilder]. */
fun Fragment.navigate(directions: NavDirections, optionsBuilder: NavOptionsBuilder.() -> Unit) =
    NavigationUtils.navigate(this, directions, navOptions(optionsBuilder))

/** Runs [action] with each tab the user selects. */
fun TabLayout.onTabSelected(action: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })
}
