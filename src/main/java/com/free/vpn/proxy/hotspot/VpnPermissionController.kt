/*
 * Holds state for a VPN permission request: a result callback and an activity launcher, both null
 * until set, and one VpnPermissionResultContract created per controller, beside the analytics
 * tracker it receives.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import com.free.vpn.proxy.hotspot.data.permission.VpnPermissionResultContract

class VpnPermissionController(val analytics: AnalyticsTracker) : PermissionHandler {

    var pendingRequest: ActivityResultCallback<Boolean>? = null

    var permissionLauncher: ActivityResultLauncher<*>? = null
    val permissionContract: VpnPermissionResultContract = VpnPermissionResultContract()

}

/** The name the object graph (DependencyFactory) gives it. */
typealias PermissionHandlerImpl = VpnPermissionController
