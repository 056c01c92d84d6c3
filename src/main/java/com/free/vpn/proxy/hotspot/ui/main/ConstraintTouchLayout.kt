/*
 * A ConstraintLayout whose touch handling can be switched off through Touchable, and it starts
 * enabled.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.free.vpn.proxy.hotspot.Touchable

class ConstraintTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Touchable {
    private var touchable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When disabled, the event is reported as consumed without reaching the children or the
        // layout itself.
        return if (getTouchable()) super.dispatchTouchEvent(ev) else true
    }

    fun getTouchable(): Boolean = touchable

    override fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }
}
