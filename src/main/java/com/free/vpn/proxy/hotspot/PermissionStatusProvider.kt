package com.free.vpn.proxy.hotspot

/** Tells the screens about the app's permissions (ContextHolder). */
interface PermissionStatusProvider
