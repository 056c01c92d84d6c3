/*
 * Runs one action when an animation ends, chosen by calledBeforeEnd: a VoidCallback, a no-argument
 * function, or hiding a text view. The base end handler runs first in every branch, and func must
 * match the selected kind or the cast throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

// calledBeforeEnd selects what func is: 0 = VoidCallback, 1 = DispatchFunction0, otherwise a text view to hide
class CallbackAnimatorListener(
    val func: Any,
    val calledBeforeEnd: Int
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (calledBeforeEnd) {
            0 -> {
                super.onAnimationEnd(animation)
                (func as VoidCallback).invoke()
            }
            1 -> {
                super.onAnimationEnd(animation)
                (func as Function0<*>).invoke()
            }
            else -> {
                super.onAnimationEnd(animation)
                (func as AppCompatTextView).visibility = View.GONE
            }
        }
    }
}
