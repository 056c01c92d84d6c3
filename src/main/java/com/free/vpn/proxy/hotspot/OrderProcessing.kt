package com.free.vpn.proxy.hotspot

import android.content.Context

/** The payment orders' application context, set by AppStartupTask before the payment library starts. */
object OrderProcessing {
    lateinit var context: Context
}
