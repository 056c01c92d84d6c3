/*
 * Adapts one of two fixed calls into a one-argument function: the five constructor values are
 * captured and, on invoke, cast to their target types and passed along with the input. kind 0
 * routes to ActivityResultLauncherHolder.c with a DisposableEffectScope input; any other kind
 * routes to NavControllerImpl.i with a NavBackStackEntry input.
 */
package com.free.vpn.proxy.hotspot

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.c
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import android.os.Bundle
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class ForwardingLambda(private val first: Any, private val second: Any, private val third: Serializable, private val fourth: Any, private val fifth: Any, private val kind: Int) :
    (Any?) -> Any? {
    /**
     * Any mismatch between kind and the captured or input types throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (first as ActivityResultLauncherHolder).c(second as ActivityResultRegistry, third as String, fourth as ActivityResultContract<*, *>, fifth as State<*>, input as DisposableEffectScope)
        else -> NavControllerImpl.i(first as Ref.BooleanRef, second as List<*>, third as Ref.IntRef, fourth as NavControllerImpl, fifth as Bundle, input as NavBackStackEntry)
    }
}
