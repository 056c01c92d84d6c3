package com.free.vpn.proxy.hotspot

object ResultBoxes {
    /** A provider written outside the graph, seen as a DependencyProvider. */
    @JvmStatic
    fun asProvider(provider: Provider3): DependencyProvider = DependencyProvider { provider.get() }

    /** Writes a web-page script run to the order-flow log: the page, the script and its result. */
    fun traceScript(script: String, url: String, result: String) = AppFlows.push(
        OrderItem(
            """
            |${ContextUtils.formatTitle("WebView JS")}
            |${label("Url")}: $url
            |${label("Script")}: $script
            |${label("Result")}: $result
        """.trimMargin()
        )
    )
}
