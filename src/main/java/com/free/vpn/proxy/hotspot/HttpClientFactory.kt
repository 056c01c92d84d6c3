/*
 * Gathers plugin settings through the caller's lambda and sets default pool values. The caller's
 * engine block then runs, so it can override those defaults. The engine is closed once the
 * client's job completes, and the client context must hold a Job.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Job

object HttpClientFactory {
    val LAZY_CLIENT = LazyValues.create(DefaultProviders(15))

    fun createHttpClient(config: (PluginRegistry) -> Unit): ChannelOwner {
        val pluginConfig = PluginRegistry()
        config(pluginConfig)
        val engineBlock = pluginConfig.engineConfig
        val engineConfig = PoolEngineConfig()
        engineConfig.setup = ConfigLambdas(14)
        engineConfig.poolSize = 10
        engineBlock.invoke(engineConfig)
        val engine = HttpClientPool(engineConfig)

        val client = ChannelOwner(engine, pluginConfig)
        val clientJob = client.clientContext[Job]!!

        // Releases the engine once the client's job completes
        clientJob.invokeOnCompletion(ClientCloseHandler(engine, 23))

        return client
    }
}
