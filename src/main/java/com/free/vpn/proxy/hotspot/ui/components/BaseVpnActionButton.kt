package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Base of the VPN screen's action button, a view group that counts clicks on its parts as its own. */
open class BaseVpnActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * A click on a part of the button (ClickDispatcher2 kind 1). Nothing in the code shows more
         * than the button itself receiving it, so it is handed on as the button's own click.
         */
        fun onButtonClick(button: BaseVpnActionButton, view: View) {
            button.performClick()
        }
    }
}
