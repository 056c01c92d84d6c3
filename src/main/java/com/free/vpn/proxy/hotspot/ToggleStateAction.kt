/*
 * Toggles a Compose boolean state and sets knownDirty on an inline constraint set on each call.
 * All three kind branches do exactly the same thing. The file-level suppressions let this code
 * reach members such as knownDirty that are otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.free.vpn.proxy.hotspot

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleStateAction(
    val state: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = !state.value
                // The dirty flag is set in the same call as the state flip, so both changes happen
                // together.
                constraintSet.knownDirty = true
            }

            1 -> {
                state.value = !state.value
                constraintSet.knownDirty = true
            }

            else -> {
                state.value = !state.value
                constraintSet.knownDirty = true
            }
        }
    }
}
