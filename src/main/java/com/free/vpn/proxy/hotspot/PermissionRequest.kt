package com.free.vpn.proxy.hotspot

/**
 * A permission request's answers (PermissionResultCallback): the callback of the storage
 * permissions' request (mode 0) and that of a single permission's request (mode 1).
 */
class PermissionRequest<I, C>(
    var actionIfPermissionGranted: C? = null,
    var actionIfPermissionNotGranted: C? = null,
)
