package com.free.vpn.proxy.hotspot

/**
 * A property reference, so callers can read allUsersCount from any WelcomeState.
 */
val allUsersCountProperty = WelcomeState::allUsersCount
