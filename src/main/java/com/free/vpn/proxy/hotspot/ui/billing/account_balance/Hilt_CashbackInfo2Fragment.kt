package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.content.Context
import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [CashbackInfo2Fragment], the source form of Hilt's generated base (no Hilt processor
 * runs): fills its injected fields from the app's object graph when attached.
 */
abstract class Hilt_CashbackInfo2Fragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as CashbackInfo2Fragment
        screen.analytics = container.analytics.instance()
    }
}
