/*
 * Serializable wrapper whose engines field carries the decoded engine configs.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class EnginesConfigResponse(
    val engines: List<EnginesConfig>,
)
