package com.free.vpn.proxy.hotspot

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * An invariant projection is a type argument written without in or out.
 */
object TypeProjections {
    /**
     * Returns [type] as an invariant projection.
     */
    @JvmStatic
    fun invariant(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)
}
