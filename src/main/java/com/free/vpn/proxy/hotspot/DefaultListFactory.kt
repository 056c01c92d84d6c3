package com.free.vpn.proxy.hotspot

// Creates a WebsitesState with the constructor's default arguments
val DefaultListFactory: () -> WebsitesState = ::WebsitesState
