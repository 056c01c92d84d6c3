/*
 * Serializable flow item whose url defaults to a fixed payment path.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class InnerExcashier(
    val url: String = "/pay/qrcodepc/",
) : FlowItem
