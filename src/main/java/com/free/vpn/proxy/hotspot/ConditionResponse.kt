/*
 * Serializable condition whose type defaults to "one_of" and value to "1".
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class ConditionResponse(
    val type: String = "one_of",
    val value: String = "1"
) {
    companion object
}
