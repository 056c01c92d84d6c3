package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.content.Context
import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [TrialActivatedFragment], the source form of Hilt's generated base (no Hilt processor
 * runs): fills its injected fields from the app's object graph when attached.
 */
abstract class Hilt_TrialActivatedFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as TrialActivatedFragment
        screen.settings = container.appSettings.instance()
        screen.router = container.appRouter.instance()
    }
}
