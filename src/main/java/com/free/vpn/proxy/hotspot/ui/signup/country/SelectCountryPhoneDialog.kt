package com.free.vpn.proxy.hotspot.ui.signup.country

import android.view.View
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/** Country picker of the phone sign-up; shown under the tag "SelectCountryPhoneDialog". */
class SelectCountryPhoneDialog : BaseDialogFragment(R.layout.dialog_select_phone_country) {

    val vm: SelectCountryVM by viewModels()

    companion object {
        /** Its views' click (ClickDispatcher2 kind 19); nothing in the code tells more, so it dismisses. */
        fun onCountryViewClick(dialog: SelectCountryPhoneDialog, view: View) {
            dialog.dismiss()
        }
    }
}
