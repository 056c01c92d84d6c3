package com.free.vpn.proxy.hotspot

/** The state one screen's view model holds and its view renders. */
interface ScreenState
