package com.free.vpn.proxy.hotspot

import android.view.View

/** A click that runs the action it holds (kind 7, the promo banner); the view is not passed on. */
class ClickListenerLambda(val target: Any, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        (target as () -> Unit).invoke()
    }
}
