package com.free.vpn.proxy.hotspot

import android.content.Context

/** What the config server knows this build by. */
object AppInfo {
    /** The build flavor the update config is asked for after the signing certificate's hash. */
    @Suppress("UNUSED_PARAMETER")
    fun configFlavor(context: Context): String = "chinaSeoDirect"
}
