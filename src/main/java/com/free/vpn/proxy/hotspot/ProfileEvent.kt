package com.free.vpn.proxy.hotspot

/** One-off events of the profile screen (ProfileVM); a failure comes as ErrorEvent. */
interface ProfileEvent

/** The account is signed out and its data cleared. */
data object LogoutEvent : ProfileEvent
