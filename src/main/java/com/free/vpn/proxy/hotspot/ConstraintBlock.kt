/*
 * Supplies the constraint lambda for a Compose ConstraintLayout child, placing it against the
 * parent and one given reference. The integer mode picks one of three fixed placements, and any
 * value other than 0 or 1 falls to the last one.
 */
package com.free.vpn.proxy.hotspot

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintBlock(private val reference: ConstrainedLayoutReference, private val mode: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            // Mode 0 pins the child to the parent's start and centers it vertically on the
            // reference's top and bottom edges.
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(reference.top)
                scope.bottom.linkTo(reference.bottom)
            }
            // Mode 1 centers the child horizontally in the parent, in the space between the
            // reference's bottom and the parent's bottom.
            1 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(reference.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                // A bias of 1 pushes the child to the parent's end, to the right of the reference,
                // with its baseline on the reference's baseline.
                scope.horizontalBias = 1.0f
                scope.start.linkTo(reference.end)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.baseline.linkTo(reference.baseline)
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }
}
