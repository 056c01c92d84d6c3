package com.free.vpn.proxy.hotspot

/** Holds the VPN permission request of the connection (VpnPermissionController). */
interface PermissionHandler
