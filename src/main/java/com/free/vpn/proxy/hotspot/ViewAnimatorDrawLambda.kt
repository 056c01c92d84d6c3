/*
 * One Function1 over a shared HighlightState: its set-up branch starts a 200 ms animator, and its
 * draw branch paints the background and then any snapshot bitmap.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

// Kind 0 configures and starts the highlight animator; any other kind draws the highlight.
class ViewAnimatorDrawLambda(private val state: HighlightState, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val p1 = p1 as ValueAnimator
                p1.`duration` = 200L
                p1.addListener(StepAnimatorListener(state, 1))
                p1.addUpdateListener(AnimatorUpdateListener(state, 1))
                // Animator listeners are notified in the order they were added, so step 1 runs
                // before step 0.
                p1.addListener(StepAnimatorListener(state, 0))
                p1.start()
                return Unit
            }
            else -> {
                val canvas = p1 as Canvas
                canvas.drawRect(state.backgroundRect.value as Rect, state.backgroundPaint)
                val h = state.snapshot
                if (h != null) {
                    // Drawn after the background so the bitmap sits on top, with its y raised by
                    // verticalOffset.
                    canvas.drawBitmap(h.bitmap, h.position.x.toFloat(), h.position.y.toFloat() - state.verticalOffset(), null as Paint?)
                }
                return Unit
            }
        }
    }
}
