package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator

/** Kind 1 (ViewAnimatorDrawLambda): the tutorial highlight fades in with its animator. */
class AnimatorUpdateListener(val state: HighlightState, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        state.binding.root.alpha = animation.animatedFraction
    }
}
