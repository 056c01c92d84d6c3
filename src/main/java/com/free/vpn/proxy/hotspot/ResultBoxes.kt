package com.free.vpn.proxy.hotspot

object ResultBoxes {
    /** A provider written outside the graph, seen as a DependencyProvider. */
    @JvmStatic
    fun asProvider(provider: Provider3): DependencyProvider = DependencyProvider { provider.get() }

    /** A suspend function's returned Result value (the compiled form returns it unboxed) as a Result again. */
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)

    /** The value of a Result; its failure is thrown. */
    fun unwrap(result: Result<*>): Any? = result.getOrThrow()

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
