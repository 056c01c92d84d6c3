package com.free.vpn.proxy.hotspot.ui.main.other

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.Directions
import com.free.vpn.proxy.hotspot.data.model.config.PlatformLinks
import com.google.gson.Gson

/** View model of the other-platforms install pages. */
class OtherPlatformsVM(
    private val settings: AppSettings,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /** The store page that [direction] names, from the app config's platform_links; null without one. */
    fun link(direction: Directions): String? {
        val links = AppPrefs.prefs.getString("platform_links", null)?.let { Gson().fromJson(it, PlatformLinks::class.java) }
        return when (direction) {
            Directions.OTHER_INSTALL_GOOGLE -> links?.google
            Directions.OTHER_INSTALL_SAMSUNG -> links?.samsung
            Directions.OTHER_INSTALL_XIAOMI -> links?.xiaomi
        }
    }
}
