/*
 * Serializable pair of a trigger URL and step script text.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class IntermediateStepResponse(
    val urlTrigger: String,
    val stepJs: String
)
