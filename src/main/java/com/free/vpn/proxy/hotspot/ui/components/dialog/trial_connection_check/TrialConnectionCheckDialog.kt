package com.free.vpn.proxy.hotspot.ui.components.dialog.trial_connection_check

import android.view.View
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** Trial connection check dialog. */
class TrialConnectionCheckDialog : BaseDialogFragment() {

    companion object {
        /** Its views' click (ClickDispatcher2 kind 26); nothing in the code tells more, so it dismisses. */
        fun onConnectionCheckViewClick(dialog: TrialConnectionCheckDialog, view: View) {
            dialog.dismiss()
        }
    }
}
