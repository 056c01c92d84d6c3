package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

/**
 * A lone element is itself a context; subclasses supply only the key, and every operation is the
 * element's default one.
 */
abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : Element {
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return super.fold(initial, operation)
    }

    override fun <E : Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
