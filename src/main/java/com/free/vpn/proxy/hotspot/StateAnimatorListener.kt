/*
 * Handles animator callbacks in one of two modes chosen by mode. In mode 0, when the animation
 * starts, it reveals the boost view's info message with the payload text. In any other mode, when
 * the animation ends, it hides the target binding's root and runs an optional payload callback.
 * Cancel and repeat do nothing.
 */
package com.free.vpn.proxy.hotspot

import android.animation.Animator
import android.view.View
import androidx.core.content.ContextCompat
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

class StateAnimatorListener(
    val mode: Int,
    val target: Any?,
    val payload: Any?
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: android.animation.Animator) {
    }

    override fun onAnimationEnd(animator: android.animation.Animator) {
        when (mode) {
            0 -> Unit
            else -> {
                // Non-zero modes require target to be a ViewBindingHolder, and payload may be
                // null.
                val root = (target as ViewBindingHolder).binding.root
                root.visibility = View.GONE
                @Suppress("UNCHECKED_CAST")
                (payload as (() -> Unit)?)?.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animator: android.animation.Animator) {
    }

    override fun onAnimationStart(animator: android.animation.Animator) {
        if (mode != 0) return
        // In mode 0, target must be a BoostStateView and payload a String, or these casts throw.
        val boostView = target as BoostStateView
        val vb = boostView.binding
        vb.infoMessage.apply {
            visibility = View.VISIBLE
            background = ContextCompat.getDrawable(context,
                com.lanvenor.vpn.oxy.dot.hot.R.drawable.ic_clock)
            text = payload as String
            setOnClickListener(ClickAction(0, boostView, this))
            setTextColor(context.getColorCompat(com.lanvenor.vpn.oxy.dot.hot.R.color.colorOnWarningContainer))
            vb.infoMessage.visibility = View.VISIBLE
        }
    }
}
