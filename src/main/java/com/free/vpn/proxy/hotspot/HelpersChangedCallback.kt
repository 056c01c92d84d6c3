@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.free.vpn.proxy.hotspot

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Run when an inline ConstraintLayout's content changed its helpers (the transaction rows, rows 1
 * and 2 alike): flips the remeasure flag and marks the constraint set dirty, so it is measured again.
 */
class HelpersChangedCallback(
    private val remeasureRequested: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val row: Int,
) : () -> Unit {
    override fun invoke() {
        remeasureRequested.value = !remeasureRequested.value
        constraintSet.knownDirty = true
    }
}
