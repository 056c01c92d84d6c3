package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Base of [TrialLimitationsDialog], the source form of Hilt's generated base (no Hilt processor
 * runs): fills its injected fields from the app's object graph when attached.
 */
abstract class Hilt_TrialLimitationsDialog(@LayoutRes layoutId: Int) : BaseDialogFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as TrialLimitationsDialog
        screen.analytics = container.analytics.instance()
        screen.settingsStore = container.settingsStore.instance()
    }
}
