package com.free.vpn.proxy.hotspot

/** The app's notification channels (NotificationChannelManager creates them at start). */
interface NotificationChannels
