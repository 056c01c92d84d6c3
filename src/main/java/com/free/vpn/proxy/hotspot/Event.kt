package com.free.vpn.proxy.hotspot

/** Analytics events of the main screen's own widgets. */
object Event {
    /** The drawer was dragged, settled or went idle ([state] is a DrawerLayout.STATE_ value). */
    @Suppress("FunctionName")
    fun DrawerStateChanged(state: Int): AnalyticsEventImpl =
        AnalyticsEventImpl(620, "DrawerStateChanged", mapOf("state" to state.toString()))
}
