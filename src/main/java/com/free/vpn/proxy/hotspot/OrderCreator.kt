package com.free.vpn.proxy.hotspot

class OrderCreator(
    val analytics: Tagged2,
    val initDataFactory: AbstractOrderConfig,
    val steps: List<OrderStep>
) {
    /**
     * Logs the initial order body and then runs it through each step in list order. Each step gets
     * the previous step's result.
     */
    suspend fun createOrder(request: ActionRequest, model: ProcessingModel, context: ActionContext): ClientInfo {
        var order = initDataFactory.createOrder(request, model, context)
        val title = ContextUtils.header("Creating order")
        AppFlows.removeItem(OrderItem(TextMargins.trim(
            """
            |$title
            |${ContextUtils.label("Url")}: ${order.url}
            |${ContextUtils.label("Body")}: ${order.body()}
        """
        ), order.body(), MessageType.Text))
        analytics.logRequest(request, model, order.body(), false)
        analytics.logEvent("CreateOrderRequest")
        // With no steps, the order from the factory is returned unchanged.
        for (step in steps) {
            order = step.process(request, model, order, context)
        }
        return order
    }
}
