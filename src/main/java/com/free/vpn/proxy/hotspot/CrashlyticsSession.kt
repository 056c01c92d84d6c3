package com.free.vpn.proxy.hotspot

/** The crash-report session that DependencyFactory builds (with 17) for the sign-up, password and profile view models. */
class CrashlyticsSession(val flags: Int) {
    /** The page indicator's drawer that PageIndicatorController hands the selected page to. */
    @JvmField var delegate: Any? = null

    /** The selected page's value (PageIndicatorController.setSelectedPage). */
    @JvmField var marker: Marker10? = null
}
