package com.free.vpn.proxy.hotspot.data.model.permission

/** What runs once a permission request is answered (PermissionResultCallback); either may be absent. */
class PermissionCallback(
    val onGranted: (() -> Unit)? = null,
    val onDenied: (() -> Unit)? = null,
)
