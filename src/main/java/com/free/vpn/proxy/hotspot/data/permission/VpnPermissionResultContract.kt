package com.free.vpn.proxy.hotspot.data.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/** Asks the system for the VPN permission; the result is true when the app may open the tunnel. */
class VpnPermissionResultContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent = VpnService.prepare(context) ?: Intent()

    /** Already granted: VpnService.prepare has no dialog to show. */
    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<Boolean>? =
        if (VpnService.prepare(context) == null) SynchronousResult(true) else null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
