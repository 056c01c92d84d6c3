package com.free.vpn.proxy.hotspot

/** The device's network availability (NetworkStateMonitor). */
interface NetworkStateProvider
