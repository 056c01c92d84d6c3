package com.free.vpn.proxy.hotspot

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lanvenor.vpn.oxy.dot.hot.R

/** The toolbar's support button: an icon with a badge counting unread support messages. */
class SupportBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val badge = TextView(context).apply {
        isVisible = false
        setTextColor(context.getColor(R.color.white))
        setBackgroundColor(context.getColor(R.color.badge_background))
    }

    init {
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_support) })
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Shows the count on the badge; 0 or less hides it. */
    fun setBadgeCounter(count: Int) {
        badge.isVisible = count > 0
        badge.text = count.toString()
    }
}
