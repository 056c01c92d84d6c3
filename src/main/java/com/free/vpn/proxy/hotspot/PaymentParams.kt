package com.free.vpn.proxy.hotspot

/**
 * One unit of a web-page step (ReviewSource.units). On a page whose url [urlPattern] finds (any
 * page when null), its [target] gives the payment link, passed through [resultTransform];
 * [intermediateSteps] run their scripts on pages whose url holds their part.
 */
interface PaymentParams {
    val target: ScrapeTarget
    fun urlPattern(): Regex?
    fun resultTransform(): suspend (String) -> String
    fun intermediateSteps(): List<TriggeredScript>
}

/** A script run on a page whose url contains [urlPart]. */
class TriggeredScript(val urlPart: String, val script: String)
