package com.free.vpn.proxy.hotspot

import android.content.Context

/** The payment library's app utilities (its Sentinel): the application context it reads packages from. */
class ContextSentinel(val context: Context) : Sentinel
