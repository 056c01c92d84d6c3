package com.free.vpn.proxy.hotspot

import androidx.fragment.app.FragmentActivity

/** Support, share and in-app page links as the drawer, the toolbar and the share screen use them (SupportHelper). */
interface SupportProvider {
    /** Opens the support chat; the tags go with the conversation. */
    fun contactSupport(activity: FragmentActivity, tags: Array<String>)

    /** Opens the share screen (invite code, share and QR) in the main activity in front. */
    fun openShare()

    /** Opens the subscriptions screen; viewId is the clicked view's id. */
    fun openSubscriptionAsync(activity: FragmentActivity, viewId: Int)

    /** Opens one of the in-app pages. */
    fun openPageAsync(activity: FragmentActivity, direction: Directions)
}

/** The in-app pages openPageAsync opens: install pages for other platforms' stores. */
enum class Directions {
    OTHER_INSTALL_GOOGLE,
    OTHER_INSTALL_SAMSUNG,
    OTHER_INSTALL_XIAOMI,
}
