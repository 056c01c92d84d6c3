/*
 * Builds an order through initDataFactory and logs it to AppFlows and analytics. It then passes
 * the order through each step in list order and returns the final result.
 */
package com.free.vpn.proxy.hotspot

class OrderCreator(
    val analytics: Tagged2,
    val initDataFactory: AbstractOrderConfig,
    val steps: List<RequestResolver>
) {
    suspend fun createOrder(request: ActionRequest, model: ProcessingModel, context: ActionContext): ClientInfo {
        var order = initDataFactory.createOrder(request, model, context)
        val title = ContextUtils.formatTitle("Creating order")
        AppFlows.removeItem(OrderItem(
            """
            |$title
            |${label("Url")}: ${order.url}
            |${label("Body")}: ${order.logBody()}
        """.trimMargin(), order.logBody(), MessageType.Text))
        // The event key joins model type and id, so type "a" with id 7 gives "a:7".
        MiscUtils.logEvent(analytics, "OrderRequest", "${model.type}:${model.id}", order.logBody())
        MiscUtils.logEvent(analytics, "CreateOrderRequest")
        for (step in steps) {
            // Each resolver receives the order returned by the one before it. With an empty list,
            // the initial order is returned unchanged.
            order = step.resolve(request, model, order, context)
        }
        return order
    }
}
