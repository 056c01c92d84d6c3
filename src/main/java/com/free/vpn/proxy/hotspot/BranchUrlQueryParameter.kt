/*
 * Mutable holder for one URL query parameter with its time, deep-link flag and validity window.
 */
package com.free.vpn.proxy.hotspot

import java.util.Date

data class BranchUrlQueryParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var isDeepLink: Boolean = false,
    var validityWindow: Long = 0,
)
