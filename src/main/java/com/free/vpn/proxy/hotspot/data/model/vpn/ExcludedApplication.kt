package com.free.vpn.proxy.hotspot.data.model.vpn

import android.graphics.drawable.Drawable

/** An installed app in the settings' split-tunnelling list; selected apps bypass the VPN. */
data class ExcludedApplication(
    val packageName: String,
    val appName: String,
) {
    var iconDrawable: Drawable? = null
    var selected: Boolean = false

    /** The name the list shows. */
    val label: String
        get() = appName
}
