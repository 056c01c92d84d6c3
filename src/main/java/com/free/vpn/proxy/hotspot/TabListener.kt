package com.free.vpn.proxy.hotspot

/** Told of the tab the user picks on a TabSelectionController's tabs. */
interface TabListener
