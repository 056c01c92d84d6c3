package com.free.vpn.proxy.hotspot

import androidx.navigation.NavGraphNavigator
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

class RefLambda(
    val ref: Ref.ObjectRef<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 expects a List argument and every other kind a String; any other argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> AmbiguousColumnResolver.c(ref, arg as List<*>)
        else -> NavGraphNavigator.c(ref, arg as String)
    }
}
