package com.free.vpn.proxy.hotspot

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** Builds pop-up tooltips that point at an anchor view. */
object TooltipFactory {
    /** A tooltip with an empty content view; [setup] runs on that view before it is shown. */
    fun emptyTooltipBuilder(anchor: View, setup: View.() -> Unit): Builder = Builder(anchor, setup)

    class Builder(private val anchor: View, private val setup: View.() -> Unit) {
        fun build(): Tooltip = Tooltip(anchor, View(anchor.context).apply(setup))
    }
}

/** A pop-up placed beside its anchor; show and hide run the given block on the content view. */
class Tooltip(private val anchor: View, private val content: View) {
    private val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Shows the pop-up below the anchor (above it with [Gravity.TOP]), centred on it with
     * [Gravity.CENTER_HORIZONTAL]; with [ignoreSafeArea] it may extend past the screen edges.
     */
    fun show(gravity: Int, ignoreSafeArea: Boolean, block: View.() -> Unit) {
        popup.isClippingEnabled = !ignoreSafeArea
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) {
            (anchor.width - content.measuredWidth) / 2
        } else {
            0
        }
        val y = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            -(anchor.height + content.measuredHeight)
        } else {
            0
        }
        popup.showAsDropDown(anchor, x, y)
        content.block()
    }

    /** Runs [block] on the content view, then dismisses the pop-up. */
    suspend fun hide(block: View.() -> Unit) {
        content.block()
        popup.dismiss()
    }
}
