/*
 * Exposes get and set for a WelcomeState's rightNowConnected count as plain functions that take
 * the state explicitly.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeState

object RightNowConnectedProperty {
    fun get(`$this`: WelcomeState): Int {
        return `$this`.rightNowConnected
    }

    fun set(`$this`: WelcomeState, rightNowConnected: Int) {
        `$this`.rightNowConnected = rightNowConnected
    }
}
