package com.free.vpn.proxy.hotspot

class RequestLambda(
    val holder: HttpEngine,
    val url: String,
    val params: Map<String, Any?>,
    val headers: Map<String, String>,
    val caseIndex: Int,
) : ((Any?) -> Unit) -> Any? {

    /**
     * caseIndex 0 selects request mode 0; any other value, negative included, selects mode 1.
     * holder must be a ClientHolder or RequestCoroutine's cast throws.
     */
    override fun invoke(completion: (Any?) -> Unit): Any? = when (caseIndex) {
        0 -> BillingLaunchers.launchCancellable(completion, RequestCoroutine(holder as HttpEngine, url, params, headers, null, 0))
        else -> BillingLaunchers.launchCancellable(completion, RequestCoroutine(holder as HttpEngine, url, params, headers, null, 1))
    }

}
