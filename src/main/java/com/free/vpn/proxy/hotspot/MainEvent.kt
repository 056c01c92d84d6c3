package com.free.vpn.proxy.hotspot

import androidx.navigation.NavDirections

/** What MainVM asks MainActivity to do (EventCollector hands each event on once it is started). */
sealed interface MainEvent {
    /** Open the screen that [direction] leads to. */
    class NewDirection(val direction: NavDirections) : MainEvent

    /** Back to the main screen: the subscription has been paid, or the tutorial is over. */
    object ExpirationData : MainEvent
}
