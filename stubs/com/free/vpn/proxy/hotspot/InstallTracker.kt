// Stand-in for the install-attribution SDK's entry point (OpenInstall's init): the SDK and its
// server are not here. It keeps the app key the start passes and reports nothing.
package com.free.vpn.proxy.hotspot

import android.content.Context

object InstallTracker {
    var appKey: String? = null

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
