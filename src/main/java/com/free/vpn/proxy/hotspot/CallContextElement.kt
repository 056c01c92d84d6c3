/*
 * Carries a CoroutineContext as one context element, stored and looked up under the companion Key,
 * also exposed as CALL_CONTEXT_KEY.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<CallContextElement>
        get() = Key

    companion object Key :
        CoroutineContext.Key<CallContextElement> {

        @JvmField
        val CALL_CONTEXT_KEY = Key
    }
}
