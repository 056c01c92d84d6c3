/*
 * Shows the device-banned dialog at a width of 360 dp; its sign-in button, through the companion's
 * onDismissClick, simply dismisses the dialog and triggers nothing else.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DeviceUserBannedBinding
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

class UserBannedDialog : BaseDialogFragment(R.layout.device_user_banned) {

    /**
     * Public binding taken from requireView(), which throws when the fragment has no view.
     */
    val vb by ViewBindingDelegates.viewBinding(
        this,
        { fragment: UserBannedDialog -> DeviceUserBannedBinding.bind(fragment.requireView()) },
        ViewBindingDefaults.EMPTY_CALLBACK
    )

    override val width: Int = DimensionUtils.dpToPx(360)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.btnSignIn.setOnClickListener { onDismissClick(this, it) }
    }

    companion object {
        /**
         * Ignores which view was clicked and just closes the given dialog.
         */
        fun onDismissClick(dialog: UserBannedDialog, view: View) {
            dialog.dismiss()
        }
    }
}
