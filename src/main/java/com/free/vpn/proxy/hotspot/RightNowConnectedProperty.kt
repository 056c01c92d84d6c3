package com.free.vpn.proxy.hotspot

object RightNowConnectedProperty {
    /**
     * Static accessor pair for WelcomeState.rightNowConnected with the receiver passed explicitly.
     */
    fun get(`$this`: WelcomeState): Int {
        return `$this`.rightNowConnected
    }

    fun set(`$this`: WelcomeState, rightNowConnected: Int) {
        `$this`.rightNowConnected = rightNowConnected
    }
}
