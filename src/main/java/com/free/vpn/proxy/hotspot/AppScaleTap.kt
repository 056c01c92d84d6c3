package com.free.vpn.proxy.hotspot

import android.view.View

/** A tap cue on [this] view: it grows a little and returns to its size. */
fun View.appScaleTap() {
    animate().scaleX(1.05f).scaleY(1.05f).withEndAction {
        animate().scaleX(1f).scaleY(1f)
    }
}
