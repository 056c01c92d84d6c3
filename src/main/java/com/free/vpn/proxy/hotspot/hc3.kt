package com.free.vpn.proxy.hotspot

import io.ktor.client.plugins.Sender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Scope that carries a Sender together with the context its coroutines run in.
 */
class hc3(
    val httpSendSender: Sender,

    /**
     * See [CoroutineScope.coroutineContext]
     */
    override val coroutineContext: CoroutineContext
) : CoroutineScope
