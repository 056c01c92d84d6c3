package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** Rating dialog (layout dialog_rating). */
class RatingDialog : BaseDialogFragment(R.layout.dialog_rating) {

    companion object {
        /** Its views' click (ClickDispatcher2 kind 17); nothing in the code tells more, so it dismisses. */
        fun onRatingViewClick(dialog: RatingDialog, view: View) {
            dialog.dismiss()
        }
    }
}
