package com.free.vpn.proxy.hotspot

/** A process of the app as a session report describes it. */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
