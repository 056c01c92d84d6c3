package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * A lone element is itself a context; subclasses supply only the key, and every operation goes
 * through CoroutineContextHelpers.
 */
abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : Element {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        // Unchecked cast; the helper's result must be the R that operation produces.
        return CoroutineContextHelpers.foldElement(this, initial, operation) as R
    }

    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        return CoroutineContextHelpers.getElement(this, key) as E?
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return CoroutineContextHelpers.minusElementKey(this, key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return CoroutineContextHelpers.plusContext(context, this)
    }
}
