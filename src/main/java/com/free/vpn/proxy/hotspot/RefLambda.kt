package com.free.vpn.proxy.hotspot

import android.os.Bundle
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
        // NavGraphNavigator's missing-argument check: the key is missing unless the start arguments hold it.
        else -> (ref.element as Bundle?)?.containsKey(arg as String) != true
    }
}
