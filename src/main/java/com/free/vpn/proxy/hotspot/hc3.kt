package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Scope that carries an ic3 together with the context its coroutines run in.
 */
class hc3(
    val httpSendSender: ic3,

    /**
     * See [CoroutineScope.coroutineContext]
     */
    override val coroutineContext: CoroutineContext
) : CoroutineScope
