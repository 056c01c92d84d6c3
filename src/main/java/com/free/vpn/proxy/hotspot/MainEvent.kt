package com.free.vpn.proxy.hotspot

import androidx.navigation.NavDirections

/** What MainVM asks MainActivity to do (EventCollector hands each event on once it is started). */
interface MainEvent {
    /** Open the screen that [direction] leads to. */
    class NewDirection(val direction: NavDirections) : MainEvent

    /** Back to the main screen: the subscription has been paid, or the tutorial is over. */
    object ExpirationData : MainEvent
}

/** The start's subscription check is over (CheckSubscriptionCoroutine; DefaultSingleton marks its start). */
object SubscriptionCheckFinished : MainEvent

/** A new user offered the welcome trial: open the welcome screen. */
object ShowWelcomeScreen : MainEvent
