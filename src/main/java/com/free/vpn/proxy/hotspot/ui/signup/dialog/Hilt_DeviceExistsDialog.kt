package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Base of [DeviceExistsDialog], the source form of Hilt's generated base (no Hilt processor runs):
 * fills its injected fields from the app's object graph when attached.
 */
abstract class Hilt_DeviceExistsDialog(@LayoutRes layoutId: Int) : BaseDialogFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as DeviceExistsDialog
        screen.analytics = container.analytics.instance()
    }
}
