/*
 * Forwards each animation frame to one OrangeStateView property chosen by mode. Modes 0 and 1
 * delegate to the view's bubble scale and offset updaters, and any other mode copies the animated
 * value into bubbleAlpha.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView

class OrangeStateViewAnimator(
    val view: OrangeStateView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> OrangeStateView.updateBubbleScale(view, animator)
            1 -> OrangeStateView.updateBubbleOffset(view, animator)
            else -> {
                // The animator must produce Float values, or this cast throws.
                val value = animator.animatedValue as Float
                view.bubbleAlpha = value
            }
        }
    }
}
