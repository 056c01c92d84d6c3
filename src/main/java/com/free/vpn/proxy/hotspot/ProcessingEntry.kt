package com.free.vpn.proxy.hotspot

import android.content.Context

/**
 * Entry object of the processing library: the app's context and the three objects the app hands
 * the library, as its container gives them.
 */
class ProcessingEntry(
    val context: Context,
    val analyticsManager: Any,
    val appDataProvider: Any,
    val acknowledgementHandler: Any,
)
