/*
 * Resolves one template variable for owner, with index choosing the source. Indexes 0, 2 and 3
 * hash the rendered template argument; the rest read processing status, order id or contact data.
 */
package com.free.vpn.proxy.hotspot

class TransformLambda(val owner: PaymentRequestBase, val index: Int) : Function1<String, Any?> {
    override fun invoke(variable: String): Any? {
        return when (index) {
            0 -> ContextUtils.md5Hex(owner.renderTemplate(PaymentRequestBase.extractTemplateArgument(variable, "md5")))
            1 -> owner.processing.status
            2 -> ContextUtils.sha1Hex(owner.renderTemplate(PaymentRequestBase.extractTemplateArgument(variable, "sha1")))
            3 -> ContextUtils.sha256Hex(owner.renderTemplate(PaymentRequestBase.extractTemplateArgument(variable, "sha256")))
            4 -> owner.order.id
            // A contact that RequestUtils.isDigits accepts is labelled "phone"; anything else is
            // labelled "email".
            5 -> if (RequestUtils.isDigits(owner.appData.contact)) "phone" else "email"
            6 -> owner.appData.contact
            else -> owner.appData.secondary
        }
    }
}
