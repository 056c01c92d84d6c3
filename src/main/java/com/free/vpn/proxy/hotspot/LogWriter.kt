package com.free.vpn.proxy.hotspot

import android.content.Context

/** Holds the application context that AppInitializer hands over at start (stage 2). */
object LogWriter {
    lateinit var context: Context
}
