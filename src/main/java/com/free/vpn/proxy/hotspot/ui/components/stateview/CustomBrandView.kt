package com.free.vpn.proxy.hotspot.ui.components.stateview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.free.vpn.proxy.hotspot.ConnectionState
import com.free.vpn.proxy.hotspot.VpnState

/**
 * A connection state view with a hint bubble above its centre; the bubble fades out through
 * [bubbleAnimator] and is then hidden (MultiTaskCoroutine).
 */
open class CustomBrandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var bubbleShown = true

    var bubbleAlpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    var bubbleScale: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    var bubbleOffset: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var bubbleAnimator: ValueAnimator? = null

    private var shownState = VpnState()

    /** The connection state shown (VpnUiCoroutine kind 8). */
    val viewState: VpnState
        get() = shownState

    /** Shows [state]: a fill of its own colour for each connection state. */
    fun setViewState(state: VpnState) {
        shownState = state
        setBackgroundColor(when (state.state) {
            ConnectionState.Idle -> Color.GRAY
            ConnectionState.Connecting, ConnectionState.Disconnecting -> Color.rgb(255, 140, 0)
            ConnectionState.Connected -> Color.rgb(0, 150, 70)
        })
    }

    fun hide() {
        bubbleShown = false
        invalidate()
    }

    companion object {
        /** Scales the hint bubble by the animator's value (BrandViewAnimatorListener kind 0). */
        @JvmStatic
        fun applyPrimaryAnimation(view: CustomBrandView, animator: ValueAnimator) {
            view.bubbleScale = animator.animatedValue as Float
        }

        /** Moves the hint bubble down by the animator's value (BrandViewAnimatorListener kind 1). */
        @JvmStatic
        fun applySecondaryAnimation(view: CustomBrandView, animator: ValueAnimator) {
            view.bubbleOffset = animator.animatedValue as Float
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!bubbleShown) return
        bubblePaint.alpha = (bubbleAlpha.coerceIn(0f, 1f) * 255).toInt()
        canvas.drawCircle(width / 2f, height / 4f + bubbleOffset, minOf(width, height) / 8f * bubbleScale, bubblePaint)
    }
}
