package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import com.lanvenor.vpn.oxy.dot.hot.databinding.LayoutTutorialHighlightBinding

/**
 * A tutorial step's highlight (layout_tutorial_highlight): a dimmed background over the whole
 * overlay with the highlighted view's [snapshot] drawn at its place on screen, and the step's next
 * button (ViewAnimatorDrawLambda, StepAnimatorListener).
 */
class HighlightState(val binding: LayoutTutorialHighlightBinding) {

    val backgroundRect: Lazy<Rect> = lazy { Rect(0, 0, binding.root.width, binding.root.height) }

    val backgroundPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }

    /** The highlighted view's image and its place on screen; null draws the background alone. */
    var snapshot: Snapshot? = null

    /** The overlay's own top on screen, by which a snapshot's screen place is raised. */
    fun verticalOffset(): Float {
        val location = IntArray(2)
        binding.root.getLocationOnScreen(location)
        return location[1].toFloat()
    }

    class Snapshot(val bitmap: Bitmap, val position: Point)
}
