/*
 * Routes a permission result to the host's stored onGranted or onDenied callback: mode 0 expects
 * the map from a multi-permission request, any other mode a single Boolean.
 */
package com.free.vpn.proxy.hotspot

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.free.vpn.proxy.hotspot.data.model.permission.PermissionCallback

class PermissionResultCallback(
    val host: PermissionRequest<String, PermissionCallback>,
    val mode: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(b: Any?) {
        when (mode) {
            0 -> {
                val map = b as Map<*, *>
                // Only READ_EXTERNAL_STORAGE decides the outcome, and a missing entry counts as
                // denied; a null callback holder means nothing runs.
                if (map[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                    val p = host.actionIfPermissionGranted as PermissionCallback?
                    p?.onGranted?.invoke()
                } else {
                    val p = host.actionIfPermissionGranted as PermissionCallback?
                    p?.onDenied?.invoke()
                }
            }
            else -> {
                // These modes answer through actionIfPermissionNotGranted instead, still choosing
                // onGranted or onDenied by the result.
                if (b as Boolean) {
                    val p = host.actionIfPermissionNotGranted as PermissionCallback?
                    p?.onGranted?.invoke()
                } else {
                    val p = host.actionIfPermissionNotGranted as PermissionCallback?
                    p?.onDenied?.invoke()
                }
            }

        }

    }
}
