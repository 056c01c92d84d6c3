/*
 * Handles touches that land outside a balloon popup. An ACTION_OUTSIDE event is always handled. An
 * ACTION_UP is handled only when builder.N is set and the touch lies left or right of the balloon
 * wrapper. A handled touch dismisses the balloon if builder.M is set, then goes to the optional
 * callback, and the listener returns true to consume it. Any other event returns false.
 */
package com.free.vpn.proxy.hotspot

import android.view.MotionEvent
import android.view.View

import com.skydoves.balloon.Balloon

class BalloonTouchListener(val balloon: Balloon, val callback: OutsideTouchListener?) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        val callback = this.callback
        val balloon = this.balloon
        if (action != MotionEvent.ACTION_OUTSIDE) {
            // Example: the wrapper is at screen x=100 and is 200 wide. A rawX of 150 returns
            // false, while a rawX of 50 or 350 is handled. The edges 100 and 300 count as inside.
            if (balloon.builder.N && event.action == MotionEvent.ACTION_UP) {
                val balloonWrapper = balloon.binding.balloonWrapper
                // Only touches outside the horizontal bounds of the wrapper are handled
                if (!(Dimension.locationOnScreen(balloonWrapper).x > event.rawX) && !(Dimension.locationOnScreen(balloonWrapper).x + balloon.binding.balloonWrapper.measuredWidth < event.rawX)) {
                    return false
                }
                if (balloon.builder.M) {
                    balloon.dismiss()
                }
                // Whether or not a callback exists, a handled touch returns true.
                if (callback != null) {
                    (callback as OutsideTouchHandler).block.invoke(view, event)
                    return true
                }
                return true
            }
            return false
        }
        if (balloon.builder.M) {
            balloon.dismiss()
        }
        if (callback != null) {
            (callback as OutsideTouchHandler).block.invoke(view, event)
            return true
        }
        return true
    }
}
