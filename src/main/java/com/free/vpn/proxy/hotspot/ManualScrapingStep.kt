/*
 * A serializable manual step in which every property has a default, so an empty object gives
 * target "url" and userAgent "{default}". Further ManualStep entries can be nested.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable

@Serializable
data class ManualScrapingStep(
    val target: String = "url",
    val scrapingScript: String? = null,
    val userAgent: String? = "{default}",
    val urlTrigger: String? = null,
    val postProcessing: String? = null,
    val intermediateSteps: List<ManualStep>? = null,
) : ManualStep {
    /**
     * Prints "Manual(" where the class name would normally appear.
     */
    override fun toString(): String =
        "Manual(target=$target, scrapingScript=$scrapingScript, userAgent=$userAgent, " +
            "urlTrigger=$urlTrigger, postProcessing=$postProcessing, intermediateSteps=$intermediateSteps)"
}
