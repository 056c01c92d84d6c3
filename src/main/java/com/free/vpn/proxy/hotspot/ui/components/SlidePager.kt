package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The app's slide pager; HotspotUtils.clipChildrenRecursively clips it to its outline. */
class SlidePager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
