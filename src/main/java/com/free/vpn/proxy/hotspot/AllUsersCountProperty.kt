/*
 * Holds a reusable reference to WelcomeState's allUsersCount property, callable as a getter.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeState

val allUsersCountProperty = WelcomeState::allUsersCount
