package com.free.vpn.proxy.hotspot.utils.extensions

import androidx.viewpager2.widget.ViewPager2

/** Runs [action] with the position of each page the pager settles on. */
fun ViewPager2.onPageSelected(action: (Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = action(position)
    })
}
