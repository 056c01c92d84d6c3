/*
 * A semantics block that, when invoked on a SemanticsPropertyReceiver, sets its designInfoProvider
 * to the held Measurer2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.free.vpn.proxy.hotspot

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares arity 1, matching the single receiver parameter of Function1.
 */
class DesignInfoLambda(val designInfoMeasurer: Measurer2, val variant: Int) :
  Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    // Every variant value, including unknown ones, assigns the same measurer, so variant does not
    // change the result.
    when (variant) {
      0 -> semanticsPropertyReceiver.designInfoProvider = designInfoMeasurer
      1 -> semanticsPropertyReceiver.designInfoProvider = designInfoMeasurer
      else -> semanticsPropertyReceiver.designInfoProvider = designInfoMeasurer
    }
  }
}
