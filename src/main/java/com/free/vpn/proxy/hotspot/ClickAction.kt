package com.free.vpn.proxy.hotspot

import android.view.View
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView

/** Kind 0, the boost view's message (StateAnimatorListener): a tap stops its run and hides it. */
class ClickAction(val kind: Int, val target: Any?, val view: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as BoostStateView).animator?.cancel()
        (view as View).visibility = View.GONE
    }
}
