/*
 * Update listener for a BoostStateView whose behaviour depends on type. Type 1 fades the info
 * message in over the first 5% of the animation, keeps it opaque, and hides it when the value
 * reaches 1. Every other type only invalidates the view so it redraws each frame.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.view.View
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

class BoostStateUpdateListener(
    @JvmField val view: BoostStateView,
    @JvmField val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                view.invalidate()
            }

            1 -> {
                val binding = view.binding
                // The animator must produce Float values; any other value type throws
                // ClassCastException here.
                val it = animator.animatedValue as Float
                when {
                    0.0f <= it && it <= 0.05f -> {
                        // Alpha rises linearly, e.g. 0.025 × 20 = 0.5 and 0.05 × 20 = 1.0.
                        binding.infoMessage.alpha = it * 20
                    }

                    0.95f <= it && it <= 1.0f -> {
                        // Only an exact 1.0 hides the message; an animation that stops before 1.0
                        // leaves it visible.
                        if (it == 1.0f) {
                            binding.infoMessage.setVisibility(View.GONE)
                        }
                    }

                    else -> {
                        binding.infoMessage.alpha = 1.0f
                    }
                }
            }

            else -> {
                view.invalidate()
            }
        }
    }
}
