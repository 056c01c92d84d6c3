package com.free.vpn.proxy.hotspot

/** The debug screen's log source is the app's logger (DependencyFactory passes AppLogger). */
typealias DebugLogger = AppLogger
