package com.free.vpn.proxy.hotspot

/**
 * One unit of a web-page step (ReviewSource.units). On a page whose url [getUrlPattern] finds (any
 * page when null), its [getTarget] gives the payment link, passed through [getHandler]; the
 * scripts of [getItems] run on pages whose url holds their part.
 */
interface PaymentParams {
    /** The unit's name: its class's. */
    fun getName(): String = javaClass.simpleName
    fun getUrlPattern(): Regex?
    fun getTarget(): ScrapeTarget?
    /** Turns the target's text into the link; by default the text itself. */
    fun getHandler(): suspend (String) -> String = { it }
    fun getItems(): List<TriggeredScript>
    /** The units this one stands for: itself. */
    fun getUnits(): List<PaymentParams>
}

/** A script run on a page whose url contains [urlPart]. */
class TriggeredScript(val urlPart: String, val script: String)
