/*
 * Forwards each frame of a ValueAnimator to the brand view according to kind. Kind 0 and kind 1
 * call the matching CustomBrandView static helper, and any other kind copies the animated value
 * into bubbleAlpha.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView

class BrandViewAnimatorListener(
    val view: CustomBrandView,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                CustomBrandView.applyPrimaryAnimation(view, animation)
            }

            1 -> {
                CustomBrandView.applySecondaryAnimation(view, animation)
            }

            else -> {
                // The animator must produce Float values here, or the cast throws
                // ClassCastException.
                val alpha = animation.animatedValue as Float
                view.bubbleAlpha = alpha
            }
        }
    }
}
