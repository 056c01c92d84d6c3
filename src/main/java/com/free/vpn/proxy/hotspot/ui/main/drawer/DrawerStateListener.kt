/*
 * Drawer listener that acts only on state changes, re-reading the sandbox setting to set
 * btnSandbox visibility; slide, open and close events are ignored.
 */
package com.free.vpn.proxy.hotspot.ui.main.drawer

import android.view.View
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.free.vpn.proxy.hotspot.DrawerWrapper

class DrawerStateListener(private val wrapper: DrawerWrapper): DrawerLayout.DrawerListener {
    /**
     * This runs for the idle, dragging and settling states, so a changed setting shows by the next
     * drawer move.
     */
    override fun onDrawerStateChanged(newState: Int) {
        // Sandbox entry is shown only while the sandbox flag is on
        wrapper.binding.btnSandbox.isVisible = wrapper.settings.getBoolean("sandbox_enabled")
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }
}
