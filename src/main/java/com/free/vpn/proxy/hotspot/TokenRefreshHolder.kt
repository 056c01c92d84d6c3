package com.free.vpn.proxy.hotspot

/** Holds the TokenRefresher whose refresh failed, for the failure listener to reschedule it. */
class TokenRefreshHolder(@JvmField val specificRefreshRequest: Any?)
