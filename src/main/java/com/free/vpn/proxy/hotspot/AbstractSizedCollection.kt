/*
 * Base collection whose subclasses must supply size; the constructor's Int argument is ignored.
 */
package com.free.vpn.proxy.hotspot

internal abstract class AbstractSizedCollection<E> : java.util.AbstractCollection<E> {

    constructor() : super()

    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : super()

    abstract override val size : Int

}
