/*
 * Serializable check step that holds response keys, defaulting to a fresh HttpStepResponseKeys2.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
internal data class HttpCheckStep(
    val keys: HttpStepResponseKeys2 = HttpStepResponseKeys2(),
) : CheckStepConfig
