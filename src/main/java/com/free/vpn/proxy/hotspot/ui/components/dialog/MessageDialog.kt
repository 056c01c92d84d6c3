package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** Message dialog (layout dialog_message). */
class MessageDialog : BaseDialogFragment(R.layout.dialog_message) {

    companion object {
        /** Its button's click (ClickDispatcher2 kind 12); nothing in the code tells more, so it dismisses. */
        fun onMessageButtonClick(dialog: MessageDialog, view: View) {
            dialog.dismiss()
        }
    }
}
