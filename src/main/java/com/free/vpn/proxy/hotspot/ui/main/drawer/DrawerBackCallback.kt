/*
 * While enabled, this callback handles back presses by closing the start-side drawer; if
 * drawerLayout is null the press is still handled but nothing happens.
 */
package com.free.vpn.proxy.hotspot.ui.main.drawer

import android.view.Gravity
import androidx.activity.OnBackPressedCallback
import com.free.vpn.proxy.hotspot.DrawerWrapper

class DrawerBackCallback(
    private val wrapper: DrawerWrapper,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        wrapper.drawerLayout?.closeDrawer(Gravity.START)
    }
}
