package com.free.vpn.proxy.hotspot.ui.main.other

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings

/** View model of the other-platforms install pages. */
class OtherPlatformsVM(
    private val settings: AppSettings,
    private val analytics: AnalyticsTracker
) : ViewModel()
