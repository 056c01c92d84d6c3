package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.view.View
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** Shown when a personal-server subscription is accepted. */
class ServerSubscriptionAcceptedDialog : BaseDialogFragment() {

    companion object {
        /** Its views' click (ClickDispatcher2 kind 20); nothing in the code tells more, so it dismisses. */
        fun onServerAcceptedViewClick(dialog: ServerSubscriptionAcceptedDialog, view: View) {
            dialog.dismiss()
        }
    }
}
