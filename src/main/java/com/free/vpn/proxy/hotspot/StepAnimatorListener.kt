/*
 * Reacts to animation events on a HighlightState's binding, with behaviour set by mode. In mode 0,
 * nextButton takes focus when the animation ends. Every other mode makes the binding's root
 * visible as the animation starts. Cancel and repeat events do nothing.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.view.View

class StepAnimatorListener(val holder: HighlightState, val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {}
            else -> holder.binding.root.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> holder.binding.nextButton.requestFocus()
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onStepOne(it: Animator) { }

    @Suppress("UNUSED_PARAMETER")
    private fun onStepTwo(it: Animator) { }

    @Suppress("UNUSED_PARAMETER")
    private fun onStepThree(it: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onStepFour(it: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onStepFive(it: Animator) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onStepSix(it: Animator) {}
}
