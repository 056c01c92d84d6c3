/*
 * A DrawerLayout whose touch handling can be switched off through Touchable, and it starts
 * enabled.
 */
package com.free.vpn.proxy.hotspot.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.free.vpn.proxy.hotspot.Touchable

class DrawerTouchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : DrawerLayout(context, attrs, defStyleAttr), Touchable {
    private var touchable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super also skips the drawer's own drag handling, so
        // neither the drawer nor its content reacts while disabled.
        return if (getTouchable()) super.dispatchTouchEvent(ev) else true
    }

    fun getTouchable(): Boolean = touchable

    override fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }
}
