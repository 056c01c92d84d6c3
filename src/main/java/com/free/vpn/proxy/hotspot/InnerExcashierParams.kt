/*
 * Describes a payment page to drive in a web view. urlPattern matches the cashier page's address.
 * units holds one script, keyed by intermediateTrigger, that sends the page to the src of its
 * first iframe. qrTarget's script reads the value attribute of the element with id J_qrCode. The
 * name and handler come from the PaymentParams defaults, and getUnits wraps only this instance.
 */
package com.free.vpn.proxy.hotspot

class InnerExcashierParams(@JvmField val intermediateTrigger: String) : PaymentParams {

    @JvmField
    val urlPattern = Regex("https://excashier.alipay.com/")
    @JvmField
    val qrTarget = ScriptTarget("document.getElementById('J_qrCode').getAttribute('value').toString()")
    @JvmField
    val units = listOf(TriggeredScript(intermediateTrigger, "window.location.href = document.querySelector('iframe').src;"))

    override fun getName(): String = super.getName()

    override fun getUrlPattern() = urlPattern

    override fun getItems(): List<TriggeredScript> = units

    override fun getTarget() = qrTarget

    override fun getHandler() = super.getHandler()

    override fun getUnits(): List<PaymentParams> = listOf(this)

    /**
     * Equality and the hash use only intermediateTrigger. urlPattern and qrTarget are identical in
     * every instance, and units is built from that same trigger.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerExcashierParams) return false

        if (intermediateTrigger != other.intermediateTrigger) return false

        return true
    }

    override fun hashCode(): Int {
        return intermediateTrigger.hashCode()
    }

    override fun toString(): String {
        return "InnerExcashierParams(intermediateTrigger=$intermediateTrigger)"
    }
}
