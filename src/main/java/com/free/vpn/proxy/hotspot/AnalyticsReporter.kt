package com.free.vpn.proxy.hotspot

/**
 * The payment engine's event reporter: each event goes by its name to the app's analytics intake
 * (project 620, the only project the code names) with its category, source and extra fields.
 */
class AnalyticsReporter(private val tracker: AnalyticsTracker) : Tagged2 {
    var category: String = ""
    var source: String = ""
    var extra: String = ""

    fun track(event: String, category: String?, source: String?, extra: String?) {
        val params = linkedMapOf<String, Any?>(
            "category" to category.orEmpty(),
            "source" to source.orEmpty(),
            "extra" to extra.orEmpty(),
        )
        tracker.track(AnalyticsEventImpl(620, event, params))
    }

    /** Reports that an order's status is being checked, with the checking URL when [includeUrl]. */
    fun trackOrderStatusCheck(order: ActionRequest, processing: ProcessingModel, provider: Any?, includeUrl: Boolean) =
        track(
            "OrderStatusRequest",
            "${processing.type}:${processing.id}",
            provider?.toString(),
            if (includeUrl) "${order.orderRef} ${processing.checkOrderUrl.orEmpty()}" else order.orderRef,
        )
}
